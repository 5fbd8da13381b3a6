package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

class PaymentResponseCallback implements d.g {
    final nahveh_pardakht activity;
    final dialog_progres progressDialog;

    PaymentResponseCallback(nahveh_pardakht nahvehPardakht, dialog_progres dialogProgres) {
        this.activity = nahvehPardakht;
        this.progressDialog = dialogProgres;
    }

    @Override
    public void onFailure(d.f_2 call, IOException iOException) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M m) throws IOException {
        if (m.u()) {
            d.z headers = m.t();
            for (int i = 0; i < headers.b(); i++) {
                Log.e(headers.a(i), headers.b(i));
            }
            String responseBody = m.p().v();
            try {
                Thread.sleep(2000);
                this.progressDialog.dismiss();
                if (this.activity.isValidResponse(responseBody)) {
                    try {
                        String facId = new a_2(responseBody).b(0).g("fac_id");
                        String result = this.activity.requestFactorResult();
                        if (result != null) {
                            if (this.activity.isValidResponse(result)) {
                                this.activity.submitFactor(facId, MtaxiApplication.shoppingItems.get(0).amount, result);
                            } else {
                                MtaxiApplication.paymentState = 3;
                                this.activity.finish();
                            }
                        } else {
                            MtaxiApplication.paymentState = 3;

                            this.activity.finish();
                        }
                    } catch (b_2 e) {
                        e.printStackTrace();

                        MtaxiApplication.paymentState = 3;
                        this.activity.finish();
                    }
                } else {
                    MtaxiApplication.paymentState = 3;
                    this.activity.finish();
                }
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        } else {
            throw new IOException("Unexpected code " + m);
        }
    }
}
