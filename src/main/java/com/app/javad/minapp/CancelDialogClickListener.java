/*
 * On click, sends the current user and agency codes as one JSON object on the socket event
 * "set_laghv_servis", then closes the dialog without waiting for any reply.
 */
package com.app.javad.minapp;

import android.view.View;

import org.json.JSONException;

class CancelDialogClickListener implements View.OnClickListener
{
    final CancelDialog dialog;

    CancelDialogClickListener(CancelDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        org.json.JSONObject params = new org.json.JSONObject();

        try
        {
            params.put("code_user", G.userCode);
            params.put("code_ajans", G.agencyCode);
        }
        catch (JSONException exception)
        {
            // The emit and dismiss below still run after a failed put, with whatever params holds
            // by then.
            exception.printStackTrace();
        }

        G.socketClient.emit("set_laghv_servis", params);
        this.dialog.dismiss();
    }
}
