/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button was pressed.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final list_address_sefaresh activity;

    DialogCancelListener(list_address_sefaresh activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
