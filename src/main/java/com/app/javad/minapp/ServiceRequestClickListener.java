package com.app.javad.minapp;

import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows progress, then sends one "get_servis_maser" request per known driver socket.
 */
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
        dialog.progressDialog = new dialog_progres(G.currentActivity);
        // FEATURE_NO_TITLE has to be requested before show().
        dialog.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.progressDialog.setCancelable(true);
        dialog.progressDialog.show();

        JSONObject jsonArray = null;

        ArrayList<JSONObject> everything=new ArrayList<JSONObject>();
        // Each driver gets a fresh object, identical except for socket_driver.
        for (int j=0; j<G.socketIds.size(); j++) {
            try {
                jsonArray = new JSONObject();
                jsonArray.put("check", (Object)"0");
                // userInfo must hold name, family and phone at 0 to 2. selectedPoints must hold
                // start and end coordinates at 0 to 3.
                jsonArray.put("name", (Object)G.userInfo.get(0));
                jsonArray.put("family", (Object)G.userInfo.get(1));
                jsonArray.put("tell_user", (Object)G.userInfo.get(2));
                jsonArray.put("user_cod", (Object)G.userCode);
                jsonArray.put("s_lan", G.selectedPoints.get(0));
                jsonArray.put("s_lng", G.selectedPoints.get(1));
                jsonArray.put("e_lat", G.selectedPoints.get(2));
                jsonArray.put("e_lng", G.selectedPoints.get(3));
                jsonArray.put("servis_mablagh", G.totalPrice);
                jsonArray.put("str_mabda", (Object)G.pickupAddress);
                jsonArray.put("str_maghsad", (Object)G.dropoffAddress);
                jsonArray.put("servis_raft_va_bargasht", G.bonusFlag);
                jsonArray.put("socket_driver", (Object)G.socketIds.get(j));
                everything.add(jsonArray);
                dialog.request = jsonArray;
                G.socketClient.emit("get_servis_maser", everything.get(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
