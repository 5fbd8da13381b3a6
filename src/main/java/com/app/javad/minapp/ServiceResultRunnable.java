package com.app.javad.minapp;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import f.a.a_2;
import f.a.d_2;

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
            // The event is emitted before the result is read, so it goes out even if parsing
            // fails.
            MtaxiApplication.socketClient.a("get_user_servis_maser_ok");
            a_2 driverResponse = (a_2) resultData[0];

            // The label and progress dialog are cleared before branching, even when no result is
            // shown.
            holder.labelView.setVisibility(View.INVISIBLE);
            holder.owner.progressDialog.dismiss();
            // Nothing further happens unless driverResponse.a() is positive.
            if (driverResponse.a() > 0) {


                // Only step 0 shows the booking; step 1 sends a cancel; other steps do nothing.
                if (MtaxiApplication.serviceStep == 0) {
                    MtaxiApplication.serviceStep = 0;
                    // The id is compared as the string "1", not a number.
                    if (driverResponse.b(0).g("id").equals("1")) {
                        Toast.makeText(MtaxiApplication.currentActivity, "درخواست شما با موفقیت انجام شد.", Toast.LENGTH_SHORT).show();
                        ImageLoader.loadImage(MtaxiApplication.appContext, holder.imageView, MtaxiApplication.imageBaseUrl + driverResponse.b(0).g("image"));
                        holder.detailView.setText(driverResponse.b(0).g("family"));
                        holder.priceView.setText(driverResponse.b(0).g("name"));
                        holder.countView.setText(driverResponse.b(0).g("tell"));

                        android.support.v7.app.n.a_2 dialog = new android.support.v7.app.n.a_2(MtaxiApplication.currentActivity);
                        dialog.b("خدمات حمل و نقل");
                        dialog.a("یک راننده برای شما رزرو شد. \n لطفا تا رسیدن سرویس کمی شکیبا باشید...");
                        dialog.a(false);
                        // ConfirmServiceClickListener stores history and sets serviceStep to 3;
                        // DismissClickListener2 only closes.
                        dialog.b("انجام سرویس", new ConfirmServiceClickListener(this, driverResponse));
                        dialog.a("بیخیال", new DismissClickListener2(this));
                        android.support.v7.app.n alertDialog = dialog.a();
                        alertDialog.show();
                    }
                } else if (MtaxiApplication.serviceStep == 1) {
                    d_2 freeResult = new d_2();
                    freeResult.a("driver_id", (Object) driverResponse.b(0).g("driver_id"));
                    MtaxiApplication.socketClient.a("set_laghv_servis_maser", freeResult);
                }


            }
        } catch (Exception ex) {
            // Failures are printed and logged; the label stays hidden and no message is shown.
            ex.printStackTrace();
            Log.i("lksdlkfjlkjf", ex.toString());
        }

    }
}
