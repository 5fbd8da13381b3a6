/*
 * Click handler that only dismisses the dialog it was built with; it stores the owner reference
 * but never reads it.
 */
package com.app.javad.minapp.map;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final GpsButtonClickListener owner;
    final Dialog dialog;

    DismissDialogListener(GpsButtonClickListener owner, Dialog dialog) {
        this.owner=owner;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
