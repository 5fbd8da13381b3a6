package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

/**
 * Handles the reply to the factor's lines. "1" goes on to the order's SMS to the store of the
 * first cart line; anything else ends the checkout with the error state (3).
 */
class SubmitFactorCallback implements okhttp3.Callback {
    final nahveh_pardakht activity;
    final String facId;

    SubmitFactorCallback(nahveh_pardakht activity, String facId) {
        this.activity = activity;
        this.facId = facId;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        okhttp3.Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }
        if (response.body().string().equals("1")) {
            activity.sendOrderSms(facId, G.cartItems.get(0).storeId, activity.customerPhone);
        } else {
            G.dialogState = 3;
            activity.finish();
        }
    }
}
