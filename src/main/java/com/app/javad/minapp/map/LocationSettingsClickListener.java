/*
 * Click handler that opens the system location-source settings screen through its owner's owner,
 * then dismisses the dialog it was built with.
 */
package com.app.javad.minapp.map;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsClickListener implements View.OnClickListener {
    final GpsButtonClickListener owner;
    final Dialog dialog;

    LocationSettingsClickListener(GpsButtonClickListener owner, Dialog dialog) {

        this.owner=owner;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        owner.owner.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        // The dialog is dismissed after the settings screen is launched.
        dialog.dismiss();
    }
}
