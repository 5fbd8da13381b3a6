/*
 * Handles a tap on a driver row's call button: it first reports the call through the adapter's
 * sendRequest, which returns at once, and then asks the current activity to dial the driver's
 * phone.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.app.javad.minapp.G;

class CallClickListener implements View.OnClickListener {
    final DriverAdapter adapter;
    final DriverInfo driver;

    CallClickListener(DriverAdapter adapter, DriverInfo driverInfo) {
        this.adapter = adapter;
        driver = driverInfo;
    }

    @Override
    public void onClick(View view) {
        this.adapter.sendRequest(this.driver.phone, G.userCode, this.driver.carType);
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + driver.phone));
        try {
            G.currentActivity.startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            Log.i("log", "Could not find an activity to place the call.");
        }
    }
}
