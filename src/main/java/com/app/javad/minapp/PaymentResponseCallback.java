/*
 * Handles the OkHttp reply to the payment request. Every outcome closes the progress dialog. A
 * valid reply with a fac_id leads to requestFactorResult, and a valid result is passed to
 * submitFactor with the first shopping item's amount. Every failure path sets G.dialogState to 3
 * and finishes the activity, so the previous screen can report the error.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class PaymentResponseCallback implements okhttp3.Callback {
    final nahveh_pardakht activity;
    final dialog_progres progressDialog;

    PaymentResponseCallback(nahveh_pardakht activity, dialog_progres progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // As a refused order: the dialog closes and the address screen tells the failure.
        this.progressDialog.dismiss();
        G.dialogState = 3;
        this.activity.finish();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // Headers are only logged. The body is read once into a string, because an OkHttp body can
        // be consumed only a single time.
        if (response.isSuccessful()) {
            okhttp3.Headers headers = response.headers();
            for (int i = 0; i < headers.size(); i++) {
                Log.e(headers.name(i), headers.value(i));
            }
            String responseBody = response.body().string();
            try {
                // The two-second pause runs on OkHttp's callback thread before the dialog is
                // dismissed. An interrupt during the sleep only prints the stack trace.
                Thread.sleep(2000);
                this.progressDialog.dismiss();
                if (this.activity.isValidResponse(responseBody)) {
                    try {
                        // fac_id comes from the first element of the reply array. A non-array
                        // body, an empty array or a missing key throws JSONException and takes the
                        // failure path.
                        String facId = new JSONArray(responseBody).getJSONObject(0).getString("fac_id");
                        String result = this.activity.requestFactorResult();
                        // A null result or one that fails isValidResponse ends the same way as a
                        // refused order.
                        if (result != null) {
                            if (this.activity.isValidResponse(result)) {
                                this.activity.submitFactor(facId, G.shoppingItems.get(0).amount, result);
                            } else {
                                G.dialogState = 3;
                                this.activity.finish();
                            }
                        } else {
                            G.dialogState = 3;

                            this.activity.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        G.dialogState = 3;
                        this.activity.finish();
                    }
                } else {
                    G.dialogState = 3;
                    this.activity.finish();
                }
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        } else {
            // On a non-2xx status the dialog closes and the activity finishes first. The response
            // is closed before the IOException is thrown, so the connection is released even
            // though the exception ends the callback.
            this.progressDialog.dismiss();
            G.dialogState = 3;
            this.activity.finish();
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }
}
