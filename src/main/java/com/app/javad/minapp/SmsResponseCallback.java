package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

/**
 * Handles the order SMS HTTP reply. A body of "1" sends a socket request for the market and
 * records the factor id; any other body marks failure.
 */
class SmsResponseCallback implements okhttp3.Callback {
    final nahveh_pardakht activity;
    final String marketId;
    final String factorId;

    SmsResponseCallback(nahveh_pardakht activity, String marketId, String factorId) {
        this.activity = activity;
        this.marketId = marketId;
        this.factorId = factorId;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // Marked as failed, as for any body other than "1", and the activity finishes.
        G.dialogState = 3;
        activity.finish();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // A non-success response is marked as failed and finishes the activity, then throws here.
        if (!response.isSuccessful()) {
            G.dialogState = 3;
            activity.finish();
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        okhttp3.Headers headers = response.headers();
        int headerCount = headers.size();

        // Logs each header name and value. When j reaches the header count, the body is read once
        // and the method returns.
        for (int j = 0; ; j++) {
            if (j >= headerCount) {
                if (response.body().string().equals("1")) {
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    try {
                        jsonObject.put("id_marketes", marketId);
                        G.socketClient.emit("get_sms_sefaresh_mahsol", jsonObject);
                    } catch (org.json.JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    // Success sets dialogState to 2 and failure sets it to 3. Either way the
                    // activity finishes afterwards.
                    G.dialogState = 2;
                    G.selectedCount = 0;
                    // factorId must be a decimal integer. Otherwise parseInt throws here and finish
                    // is never reached.
                    G.selectedCount = Integer.parseInt(factorId);
                } else {
                    G.dialogState = 3;
                }
                activity.finish();
                return;
            }
            Log.e(headers.name(j), headers.value(j));
        }
    }
}
