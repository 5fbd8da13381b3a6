/*
 * Handles a dialog button by setting G.rideMode and G.driverFound to 0, collapsing the mic and
 * call layouts, closing the dialog and always hiding the popup.
 */
package com.app.javad.minapp.map;

import android.content.DialogInterface;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ViewAnimator;

class ResetDialogListener implements DialogInterface.OnClickListener {

    final MapFragment owner;

    ResetDialogListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        G.rideMode = 0;
        G.driverFound = 0;
        ViewAnimator.collapseView(owner.micLayout);
        ViewAnimator.collapseView(owner.callLayout);
        dialog.cancel();
        owner.hidePopup(owner.popupView);
    }
}
