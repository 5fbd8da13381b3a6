/*
 * OkHttp callback that logs the response headers, then reads the body as a JSON array. It stores
 * the p_tell value of the first element as the activity's supportPhone.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class PTellCallback implements okhttp3.Callback {

    final main_cardviewda activity;

    PTellCallback(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // An unsuccessful status throws before the body is read, so supportPhone keeps its
        // previous value.
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

        okhttp3.Headers headers = response.headers();

        int count = headers.size();

        for (int i = 0; i < count; i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        // string() consumes the body, so it can be read only once here.
        String res = response.body().string();



        try {
            JSONArray json_array = new JSONArray(res);
            // A body that is not an array, an empty array or an element without p_tell raises a
            // JSONException. That exception is printed and supportPhone stays unchanged. The field
            // is written on OkHttp's callback thread, not the UI thread.
            activity.supportPhone = json_array.getJSONObject(0).getString("p_tell");



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
