package com.app.javad.minapp;

import android.content.DialogInterface;

class CancelDriverListener implements DialogInterface.OnClickListener {
    private final ServiceUnavailableRunnable holder;

    CancelDriverListener(ServiceUnavailableRunnable holder) {


        this.holder = holder;

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

        // Resets the service step to 0 and cancels the dialog; nothing is sent to the server.
        G.serviceStep = 0;

        dialog.cancel();

    }

}
