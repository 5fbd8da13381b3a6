package com.app.javad.minapp;

import android.view.View;

class ResetDriverClickListener implements View.OnClickListener {
    private final  Dialog_serves_maser_ok dialog;

    ResetDriverClickListener( Dialog_serves_maser_ok dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Resets both request states to 0, sends both socket events, then closes the dialog.
        MtaxiApplication.serviceRequestState = 0;
        MtaxiApplication.driverResponseState = 0;
        MtaxiApplication.socketClient.emit("get_user_servis_maser_ok");
        MtaxiApplication.socketClient.emit("set_servis_driver_not");
        dialog.dismiss();
    }
}
