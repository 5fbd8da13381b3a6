/*
 * On a dialog button press, takes the pending request from the holder's request provider and emits
 * it over the shared socket as "get_servis_maser".
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

import org.json.JSONObject;

class ConfirmDriverListener implements DialogInterface.OnClickListener {
    private final ServiceUnavailableRunnable holder;

    ConfirmDriverListener(ServiceUnavailableRunnable holder) {


        this.holder = holder;

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {


        JSONObject requestData = holder.holder.requestProvider.getRequest();

        // With no request available, nothing is sent and the dialog stays open.
        if (requestData != null) {

            G.socketClient.emit("get_servis_maser", requestData);

            dialog.dismiss();

        }

    }

}
