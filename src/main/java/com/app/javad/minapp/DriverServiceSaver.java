/*
 * Applies a driver-assignment socket event. It copies the driver's image and name, family and
 * phone labels into G, stores the driver and agency codes on the laghv_servis activity, and
 * appends a row to the local tbl_servis_ok table. It then sets the activity's status to 1, which
 * DelayedSubmitThread waits for, and closes the cancel dialog if it is open.
 */
package com.app.javad.minapp;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Runs on the UI thread with the socket event's arguments. args[0] must be a JSONArray whose first
 * entry holds the driver fields; later entries are never read.
 */
class DriverServiceSaver implements Runnable {

    final Object[] args;

    final SocketEventCallback owner;

    DriverServiceSaver(SocketEventCallback owner, Object[] args) {
        super();
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {

        JSONArray ajansArray = (JSONArray) args[0];
        try {
            // serviceState is set before any field is read, so it stays 20 even when a missing
            // field sends control to the catch.
            G.serviceState = 20;
            G.driverImage = ajansArray.getJSONObject(0).getString("image");
            owner.activity.selectedAjans = ajansArray.getJSONObject(0).getString("cod_driver");
            owner.activity.ajansName = ajansArray.getJSONObject(0).getString("cod_ajans");
            G.driverNameText = "\u0646\u0627\u0645:" + ajansArray.getJSONObject(0).getString("name_drivier");
            G.driverFamilyText = "\u0646\u0627\u0645 \u062E\u0627\u0646\u0648\u0627\u062F\u06AF\u06CC:" + ajansArray.getJSONObject(0).getString("family_driver");
            G.driverTellText = "\u062A\u0644\u0641\u0646:" + ajansArray.getJSONObject(0).getString("tell_driver");
            org.json.JSONObject now = G.buildDateTimeParams();
            // Values are bound as arguments so quotes in server data cannot break the statement
            String sql = "INSERT INTO tbl_servis_ok(driver_full_name,date,time,tell) VALUES(?,?,?,?)";
            G.database.execSQL(sql, new Object[]{
                    ajansArray.getJSONObject(0).getString("name_drivier") + " " + ajansArray.getJSONObject(0).getString("family_driver"),
                    now.getString("date"),
                    now.getString("time"),
                    ajansArray.getJSONObject(0).getString("tell_driver")});
            // status changes only after the insert succeeds, so a missing JSON field skips it and
            // the polling thread keeps waiting.
            owner.activity.status = 1;
            if (owner.activity.cancelDialog.isShowing()) {
                owner.activity.cancelDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(owner.activity, "error:", Toast.LENGTH_SHORT).show();
        }
    }
}
