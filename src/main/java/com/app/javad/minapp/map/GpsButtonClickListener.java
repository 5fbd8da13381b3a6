/*
 * On click, checks the location permission and refreshes the map when GPS is on. Otherwise it
 * shows a dialog with one button for location settings and one for closing.
 */
package com.app.javad.minapp.map;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;

class GpsButtonClickListener implements View.OnClickListener {

    final MapFragment owner;

    GpsButtonClickListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isGpsEnabled()) {
            owner.checkLocationPermission();
            owner.refreshMapState();
        } else {
            // GPS is off: ask the user to turn it on
            final Dialog dialog = new Dialog(G.currentActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.enable_gps);

            // The transparent window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside taps don't close it; only its two buttons, whose listeners
            // receive the dialog, can act on it.
            dialog.setCancelable(false);
            Button gpsBtn = dialog.findViewById(R.id.btn_enable_gps);
            Button closeBtn = dialog.findViewById(R.id.btn_cloce_gps_min);

            closeBtn.setOnClickListener(new DismissDialogListener(this, dialog));
            gpsBtn.setOnClickListener(new LocationSettingsClickListener(this, dialog));
            dialog.show();
        }
    }
}
