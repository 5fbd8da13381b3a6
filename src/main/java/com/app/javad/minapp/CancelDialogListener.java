/*
 * Dialog button handler that cancels the dialog it was pressed on, whatever button index is
 * passed.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final list_address_sefaresh activity;

    CancelDialogListener(list_address_sefaresh activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
