/*
 * OkHttp callback for the trip search request. A successful response has its headers logged. If
 * activity.isJson accepts the body, it is parsed as a JSON array and handed to OtobosListUpdater;
 * otherwise NoServiceToastRunnable shows a toast. Both outcomes are posted with runOnUiThread
 * rather than done in onResponse.
 */
package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

class OtobosSearchCallback implements okhttp3.Callback {
    final termenal_mabda_maghsad activity;

    OtobosSearchCallback(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // A response for which isSuccessful() is false throws before headers or body are read.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // Get response headers
        okhttp3.Headers responseHeaders = response.headers();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            Log.e(responseHeaders.name(i), responseHeaders.value(i));
        }
        // body().string() reads the whole body at once and can be called only once per response.
        String jsonData = response.body().string();
        if (activity.isJson(jsonData)) {
            Log.i("ksjdlfkj", jsonData);
            try {
                org.json.JSONArray trips = new org.json.JSONArray(jsonData);
                activity.runOnUiThread(new OtobosListUpdater(this, trips));
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.runOnUiThread(new NoServiceToastRunnable(this));
        }
    }
}
