/*
 * Click handler on main_cardviewda that opens the clips_honarmandan screen with an explicit
 * intent, passing no extras.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.clips_honarmandan.clips_honarmandan;

class OpenClipsClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    OpenClipsClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, clips_honarmandan.class);
        activity.startActivity(intent);

    }
}
