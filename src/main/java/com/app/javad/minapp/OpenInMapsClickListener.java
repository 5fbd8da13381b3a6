/*
 * Click handler that opens the address screen's current location in a map view through a plain
 * https link, letting the system choose the app.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the selected location in Google Maps.
 */
class OpenInMapsClickListener implements View.OnClickListener {

    final insert_address_sefaresh_mahsol activity;

    OpenInMapsClickListener(insert_address_sefaresh_mahsol activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            // Before any location is picked currentLocation is null and the click does nothing.
            if (activity.currentLocation != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/@" + activity.currentLocation.getLatitude() + "," + activity.currentLocation.getLongitude() + ",70m/data=!3m1!1e3"));
                activity.startActivity(intent);
            }
    }
}
