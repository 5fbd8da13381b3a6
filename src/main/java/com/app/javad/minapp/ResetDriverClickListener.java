package com.app.javad.minapp;

import android.view.View;

class ResetDriverClickListener implements View.OnClickListener {
    private final  Dialog_serves_maser_ok dialog;

    ResetDriverClickListener( Dialog_serves_maser_ok dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Resets the service step to 0, removes the dialog's two socket listeners, then closes the
        // dialog.
        G.serviceStep = 0;
        G.socketClient.off("get_user_servis_maser_ok");
        G.socketClient.off("set_servis_driver_not");
        dialog.dismiss();
    }
}
