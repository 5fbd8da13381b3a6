package com.app.javad.minapp;

import android.view.View;

class ResetDriverClickListener implements View.OnClickListener {
    private final  Dialog_serves_maser_ok dialog;

    ResetDriverClickListener( Dialog_serves_maser_ok dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Resets both request states to 0, removes the dialog's two socket listeners, then closes
        // the dialog.
        MtaxiApplication.serviceRequestState = 0;
        MtaxiApplication.driverResponseState = 0;
        MtaxiApplication.socketClient.off("get_user_servis_maser_ok");
        MtaxiApplication.socketClient.off("set_servis_driver_not");
        dialog.dismiss();
    }
}
