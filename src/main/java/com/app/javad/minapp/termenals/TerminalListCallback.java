/*
 * OkHttp callback that fills the shared G.terminalList from a JSON array of terminals, each object
 * giving id, termenal_name and darsad_khadamat. Headers are logged first. The list is appended to
 * directly inside the callback, not through runOnUiThread.
 */
package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

class TerminalListCallback implements okhttp3.Callback {
    final termenal_mabda_maghsad activity;

    TerminalListCallback(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // A response for which isSuccessful() is false throws before the body is read.
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        // Get response headers
        okhttp3.Headers responseHeaders = response.headers();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            Log.e(responseHeaders.name(i), responseHeaders.value(i));
        }
        String jsonData = response.body().string();
        // A body that is not a JSON array, or an element missing a key, is only printed, and
        // entries added before the failure remain in the list.
        try {
            org.json.JSONArray terminals = new org.json.JSONArray(jsonData);

            for (int i = 0; i < terminals.length(); i++) {
                TerminalEntry item = new TerminalEntry();
                item.terminalId = terminals.getJSONObject(i).getString("id");
                item.terminalName = terminals.getJSONObject(i).getString("termenal_name");
                item.servicePercent = terminals.getJSONObject(i).getString("darsad_khadamat");
                // The list is appended to without being cleared, so a repeated request adds the
                // terminals again.
                com.app.javad.minapp.G.terminalList.add(item);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
