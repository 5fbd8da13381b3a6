/*
 * Works like CancelDialogListener but sets G.rideMode to 1. It collapses the mic and call layouts,
 * closes the dialog, and hides the popup only for mode 1. Unlike AcceptDialogListener, it leaves
 * G.driverFound unchanged.
 */
package com.app.javad.minapp.map;

import android.content.DialogInterface;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ViewAnimator;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final MapFragment owner;
    final int mode;

    ConfirmDialogListener(MapFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        G.rideMode = 1;
        ViewAnimator.collapseView(owner.micLayout);
        ViewAnimator.collapseView(owner.callLayout);
        dialog.cancel();
        if (mode == 1) {
            owner.hidePopup(owner.popupView);
        }
    }
}
