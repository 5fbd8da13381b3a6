/*
 * Receives OkHttp's reply to a call report sent by DriverAdapter.sendRequest, on OkHttp's threads.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class ResponseCallback implements Callback {
    final DriverAdapter adapter;

    ResponseCallback(DriverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // On success, each response header is logged as name and value, and the body is read and
        // parsed as a JSON array; any parse error is printed.
        if (response.isSuccessful()) {
            Headers headers = response.headers();
            int count = headers.size();
            for (int i = 0; i < count; i++) {
                Log.e(headers.name(i), headers.value(i));
            }
            try {
                new JSONArray(response.body().string());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any status outside 2xx raises an IOException out of onResponse.
            throw new IOException("Unexpected code " + response);
        }
    }
}
