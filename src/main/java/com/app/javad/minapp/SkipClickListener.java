/*
 * Skips the rest of the welcome pages by calling the activity's goToLogin when tapped.
 */
package com.app.javad.minapp;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    SkipClickListener(WelcomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.goToLogin();

    }

}
