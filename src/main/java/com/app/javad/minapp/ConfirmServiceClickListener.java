package com.app.javad.minapp;

import android.content.DialogInterface;

import f.a.a_2;
import f.a.b_2;
import f.a.d_2;

/**
 * Stores the confirmed service in the local history and notifies the server.
 */
class ConfirmServiceClickListener implements DialogInterface.OnClickListener {

    final ServiceResultRunnable holder;
    final a_2 driverResponse;

    ConfirmServiceClickListener(ServiceResultRunnable holder, a_2 driverResponse) {
        this.holder = holder;
        this.driverResponse = driverResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        try {
            // A parse error here aborts before anything is written or sent.
            String driverId = driverResponse.b(0).g("driver_id");
            d_2 now = new d_2();
            now = MtaxiApplication.buildDateTimeParams();
            String historyQuery = "INSERT INTO tbl_servis_ok("
                    + "driver_full_name," +
                    "date," +
                    "time," +
                    "tell," +
                    "img_driver)"
                    + "VALUES(?,?,?,?,?)";

            // Five placeholders map to five values in order; the name column holds name and family
            // joined by one space.
            MtaxiApplication.database.execSQL(historyQuery, new Object[]{
                    driverResponse.b(0).g("name") + " " +
                    driverResponse.b(0).g("family"),
                    now.g("date"),
                    now.g("time"),
                    driverResponse.b(0).g("tell"),
                    driverResponse.b(0).g("image")});
            d_2 freeResult = new d_2();
            freeResult.a("id_driver", (Object) driverId);
            // The server key is id_driver although the value was read from driver_id; the history
            // row is already written before this emit.
            MtaxiApplication.socketClient.a("set_user_servis_driver_ok", freeResult);

        } catch (b_2 e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the dialog always closes and serviceStep becomes 3.
        dialog.dismiss();
        MtaxiApplication.serviceStep = 3;

    }
}
