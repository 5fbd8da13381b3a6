package com.app.javad.minapp;

import android.content.DialogInterface;

class CancelDriverListener implements DialogInterface.OnClickListener {
    private final ServiceUnavailableRunnable holder;

    CancelDriverListener(ServiceUnavailableRunnable holder) {


        this.holder = holder;

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

        // Clears both request states and cancels the dialog; nothing is sent to the server.
        G.serviceRequestState = 0;

        G.driverResponseState = 0;

        dialog.cancel();

    }

}
