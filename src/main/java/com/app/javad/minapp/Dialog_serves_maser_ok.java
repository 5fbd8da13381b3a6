package com.app.javad.minapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Ride request to the online drivers near the origin (map screen, driverFound == 1). The request
 * button sends one "get_servis_maser" per driver socket; a driver's acceptance
 * ("get_user_servis_maser_ok") fills in the driver's photo, name, family and phone, and
 * "set_servis_driver_not" offers a retry.
 */
public class Dialog_serves_maser_ok extends Dialog {

    /**
     * Shown while the drivers are asked; set by ServiceRequestClickListener.
     */
    public dialog_progres progressDialog;

    /**
     * The last request sent, which a retry sends again.
     */
    JSONObject request;

    public Dialog_serves_maser_ok(Context context) {
        super(context);
    }

    /**
     * The request a retry sends again, or null before the first one.
     */
    JSONObject getRequest() {
        return request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_serves_maser_ok);
        ImageView driverImage = (ImageView) findViewById(R.id.img_driver_maser_ok);
        TextView nameText = (TextView) findViewById(R.id.txt_name_driver_maser_ok);
        TextView familyText = (TextView) findViewById(R.id.txt_family_driver_maser_ok);
        TextView tellText = (TextView) findViewById(R.id.txt_tell_driver_maser_ok);
        TextView waitText = (TextView) findViewById(R.id.txt_wait_driver_maser_ok);
        Button requestButton = (Button) findViewById(R.id.btn_darkhast_maser_ok);
        Button closeButton = (Button) findViewById(R.id.btn_close_maser_ok);
        requestButton.setOnClickListener(new ServiceRequestClickListener(this, waitText));
        closeButton.setOnClickListener(new ResetDriverClickListener(this));
        G.socketClient.on("get_user_servis_maser_ok",
                new DialogDataCallback(this, waitText, driverImage, familyText, nameText, tellText));
        G.socketClient.on("set_servis_driver_not", new ServiceCheckListener(this, waitText));
    }
}
