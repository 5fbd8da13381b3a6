/*
 * Negative-button handler of the driver-reserved dialog: it only closes the dialog, leaving
 * G.serviceStep and the local history untouched.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

class DriverReservedDismissListener implements DialogInterface.OnClickListener {

    final ServiceResultRunnable holder;

    DriverReservedDismissListener(ServiceResultRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        dialog.dismiss();

    }
}
