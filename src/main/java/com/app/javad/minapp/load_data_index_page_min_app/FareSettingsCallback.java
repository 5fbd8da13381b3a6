package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;

import com.app.javad.minapp.G;

import d.M;
import d.f_2;
import d.g;
import d.z;
import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

/**
 * Reads the fare values from element 0 of the response array into G as ints, then requests the
 * slider data.
 */
class FareSettingsCallback implements g {

    final Load_index_data_page activity;

    FareSettingsCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(f_2 call, IOException e) {
    }

    @Override
    public void onResponse(f_2 call, M response) throws IOException {
        if (!response.u()) {
            throw new IOException("Unexpected code " + response);
        }
        z headers = response.t();
        for (int i = 0; i < headers.b(); i++) {
            Log.e(headers.a(i), headers.b(i));
        }
        String responseData = response.p().v();
        try {
            a_2 peyk_settingJsonArray = new a_2(responseData);
            // Only element 0 is read and any further elements are ignored. Each value must be a
            // whole number: "12.5" throws. Fields assigned before the failing one keep their new
            // values, and faresLoaded stays 0.
            G.taxiStartFare = Integer.parseInt(peyk_settingJsonArray.b(0).g("taxi_start_mablagh"));
            G.taxiFarePerKm = Integer.parseInt(peyk_settingJsonArray.b(0).g("taxi_start_mablagh_kelometr"));
            G.roundTripFare = Integer.parseInt(peyk_settingJsonArray.b(0).g("mablagh_raft_va_bargasht"));
            G.stopFare = Integer.parseInt(peyk_settingJsonArray.b(0).g("mablagh_tavaghof"));
            G.meterFare = Integer.parseInt(peyk_settingJsonArray.b(0).g("metreg"));

            activity.faresLoaded = 1;
            activity.loadSliders();
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
