/*
 * Sends a ride request to every driver socket in G.socketIds when tapped, after showing a progress
 * text and a cancelable progress dialog. Each request is a fresh JSON object built from the shared
 * user, route, price and address values in G, plus that driver's socket id, and is emitted as
 * "get_servis_maser". The dialog's request field ends up holding the last request sent.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class ServiceRequestClickListener implements View.OnClickListener {
    private final TextView progressView;
    private final Dialog_serves_maser_ok dialog ;

    ServiceRequestClickListener(Dialog_serves_maser_ok dialog, TextView progressView) {
        this.dialog =dialog;
        this.progressView = progressView;
    }

    @Override
    public void onClick(View v) {
        progressView.setVisibility(View.VISIBLE);
        // Stored on dialog.progressDialog, replacing any earlier one.
        dialog.progressDialog = new dialog_progres(G.currentActivity);
        // Called before show, since window features must be requested before the window content is
        // set up.
        dialog.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.progressDialog.setCancelable(true);
        dialog.progressDialog.show();

        JSONObject request = null;

        ArrayList<JSONObject> requests=new ArrayList<JSONObject>();
        // With an empty socketIds list nothing is sent, but the progress text and dialog are still
        // shown.
        for (int j=0; j<G.socketIds.size(); j++) {
            try {
                request = new JSONObject();
                request.put("check", "0");
                // userInfo must hold name, family and phone at 0 to 2. selectedPoints must hold
                // start and end coordinates at 0 to 3.
                request.put("name", G.userInfo.get(0));
                request.put("family", G.userInfo.get(1));
                request.put("tell_user", G.userInfo.get(2));
                request.put("user_cod", G.userCode);
                request.put("s_lan", G.selectedPoints.get(0));
                request.put("s_lng", G.selectedPoints.get(1));
                request.put("e_lat", G.selectedPoints.get(2));
                request.put("e_lng", G.selectedPoints.get(3));
                request.put("servis_mablagh", G.totalPrice);
                request.put("str_mabda", G.pickupAddress);
                request.put("str_maghsad", G.dropoffAddress);
                request.put("servis_raft_va_bargasht", G.bonusFlag);
                request.put("socket_driver", G.socketIds.get(j));
                requests.add(request);
                // Overwritten on each pass, so after the loop it holds the request for the last
                // driver.
                dialog.request = request;
                // requests.get(j) is the object just added at index j.
                G.socketClient.emit("get_servis_maser", requests.get(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
