/*
 * Parses the destinations response. Each element of the top-level JSON array becomes a StringPair
 * with "id" in second and "termenal_maghsad_name" in first, appended to G.destinations in array
 * order. A non-2xx status closes the response and throws, so nothing is added. A JSON error stops
 * parsing but keeps any items already added.
 */
package com.app.javad.minapp.termenals;

import android.util.Log;

import com.app.javad.minapp.G;

import java.io.IOException;

final class RouteResponseCallback implements okhttp3.Callback {

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            // The body is never read on this path, so closing here releases the connection before
            // the exception is thrown.
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        okhttp3.Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }

        String json = response.body().string();
        try {
            org.json.JSONArray arr = new org.json.JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                StringPair item = new StringPair();
                item.second = arr.getJSONObject(i).getString("id");
                item.first = arr.getJSONObject(i).getString("termenal_maghsad_name");
                G.destinations.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
