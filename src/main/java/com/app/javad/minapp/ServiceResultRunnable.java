/*
 * Runs on the UI thread with the socket's answer to a service request. It unregisters the answer
 * listener, hides the wait indicator and closes the progress dialog. Then it branches on
 * G.serviceStep: at step 0 it shows the reserved driver and a confirm dialog, and at step 1 it
 * releases that driver via set_laghv_servis_maser.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the server's answer to a service request on the UI thread.
 */
class ServiceResultRunnable implements Runnable {

    final DialogDataCallback holder;
    final Object[] resultData;

    ServiceResultRunnable(DialogDataCallback holder, Object[] resultData) {
        this.holder = holder;
        this.resultData = resultData;
    }


    @Override
    public void run() {
        try {
            // One answer is enough: the listener is removed before the result is read, even if
            // parsing fails.
            G.socketClient.off("get_user_servis_maser_ok");
            // resultData[0] must be a JSONArray. Anything else throws a ClassCastException, which
            // the catch below logs.
            JSONArray driverResponse = (JSONArray) resultData[0];

            // The wait view and progress dialog are cleared before the length check, so even an
            // empty answer removes them.
            holder.waitView.setVisibility(View.INVISIBLE);
            holder.owner.progressDialog.dismiss();
            // Nothing further happens unless driverResponse.length() is positive.
            if (driverResponse.length() > 0) {


                if (G.serviceStep == 0) {
                    G.serviceStep = 0;
                    // At step 0, only an id of "1" fills the views and opens the dialog. Any other
                    // id shows nothing.
                    if (driverResponse.getJSONObject(0).getString("id").equals("1")) {
                        Toast.makeText(G.currentActivity, "درخواست شما با موفقیت انجام شد.", Toast.LENGTH_SHORT).show();
                        // The image URL is G.imageBaseUrl followed directly by the image field,
                        // with no separator added.
                        ImageLoader.loadImage(G.appContext, holder.driverImageView, G.imageBaseUrl + driverResponse.getJSONObject(0).getString("image"));
                        holder.familyView.setText(driverResponse.getJSONObject(0).getString("family"));
                        holder.nameView.setText(driverResponse.getJSONObject(0).getString("name"));
                        holder.tellView.setText(driverResponse.getJSONObject(0).getString("tell"));

                        // The dialog is not cancelable, so it closes only through one of its two
                        // buttons.
                        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(G.currentActivity);
                        dialog.setTitle("خدمات حمل و نقل");
                        dialog.setMessage("یک راننده برای شما رزرو شد. \n لطفا تا رسیدن سرویس کمی شکیبا باشید...");
                        dialog.setCancelable(false);
                        // ConfirmServiceClickListener stores history and sets serviceStep to 3;
                        // DriverReservedDismissListener only closes.
                        dialog.setPositiveButton("انجام سرویس", new ConfirmServiceClickListener(this, driverResponse));
                        dialog.setNegativeButton("بیخیال", new DriverReservedDismissListener(this));
                        android.support.v7.app.AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                    }
                } else if (G.serviceStep == 1) {
                    // At step 1 the first element's driver_id is sent back, with no UI shown.
                    JSONObject freeResult = new JSONObject();
                    freeResult.put("driver_id", driverResponse.getJSONObject(0).getString("driver_id"));
                    G.socketClient.emit("set_laghv_servis_maser", freeResult);
                }


            }
        } catch (Exception ex) {
            // A missing JSON key lands here too. If it fails after the success toast, that toast
            // is already showing while the views are only partly filled.
            ex.printStackTrace();
            Log.i("lksdlkfjlkjf", ex.toString());
        }

    }
}
