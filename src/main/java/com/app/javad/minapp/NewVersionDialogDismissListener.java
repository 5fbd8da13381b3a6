/*
 * Dialog button handler that only dismisses the dialog; it keeps the ActionRouter that created it.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class NewVersionDialogDismissListener implements DialogInterface.OnClickListener {
    final ActionRouter owner;

    NewVersionDialogDismissListener(ActionRouter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
