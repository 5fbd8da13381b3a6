package com.app.javad.minapp;

import android.view.View;
import android.widget.TextView;

import f.a.b_2;
import f.a.d_2;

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
        dialog.progressDialog = new dialog_progres(MtaxiApplication.currentActivity);
        // FEATURE_NO_TITLE has to be requested before show().
        dialog.progressDialog.getWindow().requestFeature(1);
        dialog.progressDialog.setCancelable(true);
        dialog.progressDialog.show();

        d_2 jsonArray = null;

        ArrayList<d_2> everything=new ArrayList<d_2>();
        // Each driver gets a fresh object, identical except for socket_driver.
        for (int j=0; j<MtaxiApplication.driverSockets.size(); j++) {
            try {
                jsonArray = new d_2();
                jsonArray.a("check", (Object)"0");
                // userInfo must hold name, family and phone at 0 to 2. tripCoordinates must hold
                // start and end coordinates at 0 to 3.
                jsonArray.a("name", (Object)MtaxiApplication.userInfo.get(0));
                jsonArray.a("family", (Object)MtaxiApplication.userInfo.get(1));
                jsonArray.a("tell_user", (Object)MtaxiApplication.userInfo.get(2));
                jsonArray.a("user_cod", (Object)MtaxiApplication.userCode);
                jsonArray.a("s_lan", MtaxiApplication.tripCoordinates.get(0));
                jsonArray.a("s_lng", MtaxiApplication.tripCoordinates.get(1));
                jsonArray.a("e_lat", MtaxiApplication.tripCoordinates.get(2));
                jsonArray.a("e_lng", MtaxiApplication.tripCoordinates.get(3));
                jsonArray.b("servis_mablagh", MtaxiApplication.servicePrice);
                jsonArray.a("str_mabda", (Object)MtaxiApplication.originAddress);
                jsonArray.a("str_maghsad", (Object)MtaxiApplication.destinationAddress);
                jsonArray.b("servis_raft_va_bargasht", MtaxiApplication.roundTrip);
                jsonArray.a("socket_driver", (Object)MtaxiApplication.driverSockets.get(j));
                everything.add(jsonArray);
                MtaxiApplication.socketClient.a("get_servis_maser", everything.get(j));
            } catch (b_2 e) {
                e.printStackTrace();
            }
        }
    }
}
