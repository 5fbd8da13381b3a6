package com.app.javad.minapp;

import android.app.Dialog;
import android.view.View;

class ShowDialogClickListener implements android.view.View.OnClickListener{

    final laghv_servis activity;



    ShowDialogClickListener(laghv_servis activity)
    {
        this.activity = activity;
    }

    /**
     * Status "1" sends the request and shows activity.cancelDialog. Any other status shows a driver-call
     * dialog. Both are made non-cancelable, and a null status throws.
     */
    @Override
    public void onClick(View v) {
        Dialog dialog;
        if (G.agencyDataStatus.equals("1")) {
            activity.sendServiceRequest();


            activity.cancelDialog.setCancelable(false);
            dialog = activity.cancelDialog;
        } else {

            dialog = new CallDriverDialog(activity);

            dialog.setCancelable(false);
        }
        dialog.show();

    }
}
