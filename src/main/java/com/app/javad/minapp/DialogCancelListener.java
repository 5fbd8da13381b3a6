package com.app.javad.minapp;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final list_address_sefaresh activity;

    DialogCancelListener(list_address_sefaresh list_address_sefaresh) {
        super();
        activity = list_address_sefaresh;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // cancel rather than dismiss, so any cancel listener set on the dialog still runs.
        dialoginterface.cancel();
    }
}
