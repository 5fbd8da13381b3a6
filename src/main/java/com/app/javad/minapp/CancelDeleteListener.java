/*
 * Handles the negative button of the delete-confirmation dialog by cancelling the dialog, leaving
 * the address row and its card untouched.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {


    final DeleteAddressListener holder;

    CancelDeleteListener(DeleteAddressListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
