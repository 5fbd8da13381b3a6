/*
 * OkHttp callback for the invite request that parses the body as a JSON array. When the array has
 * at least one element, the first element's code field is embedded in an invitation message and
 * shared through the system chooser, started from the owning fragment.
 */
package com.app.javad.minapp.map;

import android.content.Intent;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class ShareCallback implements Callback {
    final MapFragment owner;

    ShareCallback(MapFragment owner) {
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

            try {
                JSONArray codes = new JSONArray(text);

                // An empty array shares nothing; a missing code field throws JSONException, which
                // is caught below.
                if (codes.length() > 0) {

                    Intent intent = new Intent(Intent.ACTION_SEND);

                    String message = "با معرفی اپلیکیشن ستاره به دوستان خود شانس برنده شدن خود را افزایش دهید.\n آدرس سایت www.setareh.example . \n کد معرف :" + codes.getJSONObject(0).getString("code");
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // This runs on OkHttp's callback thread, not the UI thread.
                    owner.startActivity(Intent.createChooser(intent, "دعوت کردن یک دوست از طریق ..."));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
