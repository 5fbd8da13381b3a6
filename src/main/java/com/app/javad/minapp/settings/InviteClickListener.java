/*
 * Starts the invite flow on tap: the activity fetches this user's referral code and
 * ShareInviteCallback opens the share chooser.
 */
package com.app.javad.minapp.settings;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
    final settings settingsActivity;

    InviteClickListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        settingsActivity.inviteFriends();
    }
}
