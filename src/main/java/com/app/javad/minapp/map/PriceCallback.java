/*
 * OkHttp callback for the price request. On success it logs every response header, reads the body
 * as text and hands it to a PriceUpdater run on the UI thread of G.currentActivity, where the fare
 * is computed and shown.
 */
package com.app.javad.minapp.map;

import android.util.Log;

import com.app.javad.minapp.G;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import java.io.IOException;

class PriceCallback implements Callback {

    final MapFragment owner;

    PriceCallback(MapFragment owner) {
        this.owner = owner;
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
            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                Log.e(responseHeaders.name(i), responseHeaders.value(i));
            }
            final String text = response.body().string();
            //-------------------------read price from server---------------------------

            G.currentActivity.runOnUiThread(new PriceUpdater(this, text));
        }
    }
}
