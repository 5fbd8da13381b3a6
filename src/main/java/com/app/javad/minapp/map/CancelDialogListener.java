/*
 * Handles a dialog button by setting G.rideMode to 0, closing the dialog and collapsing the mic
 * and call layouts. The popup view is hidden only when the listener was built with mode 1.
 */
package com.app.javad.minapp.map;

import android.content.DialogInterface;

import com.app.javad.minapp.G;
import com.app.javad.minapp.ViewAnimator;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MapFragment owner;
    final int mode;

    CancelDialogListener(MapFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        G.rideMode = 0;
        dialog.cancel();
        ViewAnimator.collapseView(owner.micLayout);
        ViewAnimator.collapseView(owner.callLayout);
        if (mode == 1) {
            owner.hidePopup(owner.popupView);
        }
    }
}
