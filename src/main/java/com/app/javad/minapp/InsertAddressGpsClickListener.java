/*
 * Click handler for the GPS prompt on the address screen: it sends the user to the system
 * location-source settings and closes that prompt dialog.
 */
package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system location settings and closes the dialog.
 */
class InsertAddressGpsClickListener implements View.OnClickListener {

    final insert_address_sefaresh_mahsol activity;
    final Dialog dialog;

    InsertAddressGpsClickListener(insert_address_sefaresh_mahsol activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
        // The dismiss follows the launch, so the prompt does not remain on screen after the user
        // returns from settings.
        dialog.dismiss();
    }
}
