/*
 * Reads the fare settings from the first element of the endpoint's JSON array into five int fields
 * on G. It then sets faresLoaded and starts the slider request, which is the chain's last step.
 */
package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;

import com.app.javad.minapp.G;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class FareSettingsCallback implements Callback {

    final Load_index_data_page activity;

    FareSettingsCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-success status throws, so faresLoaded stays 0 and loadSliders is not called.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }
        String responseData = response.body().string();
        try {
            JSONArray peyk_settingJsonArray = new JSONArray(responseData);
            // Only element 0 is read. Each value arrives as a string and is parsed; for example
            // "2500" becomes 2500. An empty array makes getJSONObject(0) throw JSONException,
            // which skips both the flag and the slider request.
            G.taxiStartFare = Integer.parseInt(peyk_settingJsonArray.getJSONObject(0).getString("taxi_start_mablagh"));
            G.taxiFarePerKm = Integer.parseInt(peyk_settingJsonArray.getJSONObject(0).getString("taxi_start_mablagh_kelometr"));
            G.roundTripFare = Integer.parseInt(peyk_settingJsonArray.getJSONObject(0).getString("mablagh_raft_va_bargasht"));
            G.stopFare = Integer.parseInt(peyk_settingJsonArray.getJSONObject(0).getString("mablagh_tavaghof"));
            G.meterFare = Integer.parseInt(peyk_settingJsonArray.getJSONObject(0).getString("metreg"));

            activity.faresLoaded = 1;
            activity.loadSliders();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
