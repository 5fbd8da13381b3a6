/*
 * Turns one socket reply into a DriverInfo, appends it to G.drivers and counts the reply on the
 * owning activity. The reply that brings the count up to the number of driver codes finishes the
 * load.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.widget.Toast;

import com.app.javad.minapp.G;

import org.json.JSONArray;

class DriverResultRunnable implements Runnable {
    final DriverResultListener listener;
    final Object[] results;

    DriverResultRunnable(DriverResultListener listener, Object[] results) {
        this.listener = listener;
        this.results = results;
    }

    @Override
    public void run() {
        // The first socket argument holds a JSON array; only its first object is read, and an
        // empty array adds nothing.
        JSONArray result = (JSONArray) this.results[0];
        try {
            if (result.length() > 0) {
                DriverInfo driverInfo = new DriverInfo();
                // Name and family are joined with a single space.
                driverInfo.name = result.getJSONObject(0).getString("name") + " " + result.getJSONObject(0).getString("family");
                driverInfo.phone = result.getJSONObject(0).getString("tell");
                driverInfo.imageUrl = result.getJSONObject(0).getString("image");
                driverInfo.carType = result.getJSONObject(0).getString("type_car");
                G.drivers.add(driverInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(G.currentActivity, "error:", Toast.LENGTH_SHORT).show();
        }
        // A reply that fails to parse counts too, so the last reply always closes the dialog.
        this.listener.activity.loadedCount++;
        if (this.listener.activity.loadedCount == G.driverIds.size()) {
            // Dismisses the dialog, builds the list page and then removes the socket handler, so
            // later replies are not counted past the total.
            this.listener.activity.progressDialog.dismiss();
            this.listener.activity.setupPager(this.listener.activity.viewPager);
            G.socketClient.off("set_paykmotory_and_vanet");
        }
    }
}
