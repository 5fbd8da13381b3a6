/*
 * Click handler that opens the settings screen. It is built with main_cardviewda but launches from
 * whatever G.currentActivity holds.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

import com.app.javad.minapp.settings.settings;

class OpenSettingsClickListener implements View.OnClickListener {

    final main_cardviewda activity;

    OpenSettingsClickListener(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // G.currentActivity serves as both the intent context and the launcher, so it must be
        // non-null when the click arrives.
        Intent i = new Intent(G.currentActivity, settings.class);
        G.currentActivity.startActivity(i);
    }
}
