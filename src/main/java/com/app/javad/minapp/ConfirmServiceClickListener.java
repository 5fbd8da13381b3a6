/*
 * Positive-button handler of the driver-reserved dialog. From the first element of the server's
 * driver array it saves one row to tbl_servis_ok, then emits set_user_servis_driver_ok with the
 * driver id over the socket. It closes the dialog and moves G.serviceStep to 3.
 */
package com.app.javad.minapp;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the confirmed service in the local history and notifies the server.
 */
class ConfirmServiceClickListener implements DialogInterface.OnClickListener {

    final ServiceResultRunnable holder;
    final JSONArray driverResponse;

    ConfirmServiceClickListener(ServiceResultRunnable holder, JSONArray driverResponse) {
        this.holder = holder;
        this.driverResponse = driverResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        try {
            // driver_id is read first, so if that key is missing neither the insert nor the emit
            // happens.
            String driverId = driverResponse.getJSONObject(0).getString("driver_id");
            JSONObject now = G.buildDateTimeParams();
            // The five placeholders bind in column order: full name, date, time, phone and image.
            String historyQuery = "INSERT INTO tbl_servis_ok("
                    + "driver_full_name," +
                    "date," +
                    "time," +
                    "tell," +
                    "img_driver)"
                    + "VALUES(?,?,?,?,?)";

            // The full name is name and family joined by one space. Date and time come from the
            // current moment built by G.
            G.database.execSQL(historyQuery, new Object[]{
                    driverResponse.getJSONObject(0).getString("name") + " " +
                    driverResponse.getJSONObject(0).getString("family"),
                    now.getString("date"),
                    now.getString("time"),
                    driverResponse.getJSONObject(0).getString("tell"),
                    driverResponse.getJSONObject(0).getString("image")});
            JSONObject params = new JSONObject();
            params.put("id_driver", driverId);
            // The emit is reached only after every JSON read succeeded.
            G.socketClient.emit("set_user_servis_driver_ok", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissal and the step change run even after a JSONException. With step 3, a later
        // ServiceResultRunnable matches neither the step-0 nor the step-1 branch.
        dialog.dismiss();
        G.serviceStep = 3;

    }
}
