/*
 * Handles the referral-code check. A successful reply's body is read as a string and handed to
 * PaymentResultRunnable on the activity's UI thread, because that runnable reads and changes
 * views. A non-successful status throws IOException from onResponse, and a network failure does
 * nothing.
 */
package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

class ReferralCodeCallback implements Callback {

        final nahveh_pardakht activity;

        ReferralCodeCallback(nahveh_pardakht activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                Headers responseHeaders = response.headers();

                int size = responseHeaders.size();
                for (int i = 0; i < size; i++) {
                    Log.e(responseHeaders.name(i), responseHeaders.value(i));
                }
                // The body is read here because it can be consumed only once and the runnable
                // needs only its text.
                final String responseStr = response.body().string();

                // runOnUiThread runs the runnable at once if already on the UI thread, and
                // otherwise posts it there.
                activity.runOnUiThread(new PaymentResultRunnable(this, responseStr));
            }
        }
    }
