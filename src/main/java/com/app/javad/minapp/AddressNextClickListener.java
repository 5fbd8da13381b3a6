/*
 * When GPS is on, a click starts location listening, asks for the location permission and sets
 * waitingForFirstFix; when GPS is off, it only shows the enable-GPS dialog.
 */
package com.app.javad.minapp;

import android.view.View;

class AddressNextClickListener implements View.OnClickListener {
    final insert_address_sefaresh_mahsol owner;

    AddressNextClickListener(insert_address_sefaresh_mahsol screen) {
        owner = screen;
    }

    @Override
    public void onClick(View view) {
        if (owner.isGpsEnabled()) {
            owner.startLocationListening();
            owner.checkLocationPermission();
            owner.waitingForFirstFix = true;
        } else {
            owner.showEnableGpsDialog();
        }
    }
}
