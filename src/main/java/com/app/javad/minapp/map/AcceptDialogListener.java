/*
 * Handles a dialog button press by setting G.rideMode and G.driverFound to 1, closing the dialog,
 * collapsing the mic and call layouts and hiding the fragment's popup view.
 */
package com.app.javad.minapp.map;

import android.content.DialogInterface;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ViewAnimator;

class AcceptDialogListener implements DialogInterface.OnClickListener {

    final MapFragment owner;

    AcceptDialogListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        G.rideMode = 1;
        G.driverFound = 1;
        dialog.cancel();
        ViewAnimator.collapseView(owner.micLayout);
        ViewAnimator.collapseView(owner.callLayout);
        owner.hidePopup(owner.popupView);
    }
}
