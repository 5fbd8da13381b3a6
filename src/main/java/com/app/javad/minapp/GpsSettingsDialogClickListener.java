/*
 * Click handler for the GPS prompt on main_cardviewda: it opens the system location-source
 * settings screen and closes the prompt dialog.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system location settings and closes the dialog.
 */
class GpsSettingsDialogClickListener implements View.OnClickListener {

    final main_cardviewda activity;
    final Dialog dialog;

    GpsSettingsDialogClickListener(main_cardviewda activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
        // startActivity returns at once, so the dialog is closed while the settings screen opens.
        // Without this the prompt would still be showing when the user comes back.
        dialog.dismiss();
    }
}
