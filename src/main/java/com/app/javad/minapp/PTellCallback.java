package com.app.javad.minapp;

import android.util.Log;

import f.a.a_2;
import f.a.b_2;

import java.io.IOException;

/**
 * Fetches the support phone number into activity.supportPhone; failures leave the previous value
 * untouched.
 */
class PTellCallback implements d.g {

    final main_cardviewda activity;

    PTellCallback(main_cardviewda activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException e) {

    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        // Throwing here skips both header logging and parsing.
        if (!response.u()) throw new IOException("Unexpected code " + response);

        d.z t = response.t();

        int count = t.b();

        for (int i = 0; i < count; i++) {
            // Every header is logged at error level as name and value.
            Log.e(t.a(i), t.b(i));
        }

        String res = response.p().v();



        try {
            a_2 json_array = new a_2(res);
            // Only the first array element's p_tell is used; a parse error is printed and
            // supportPhone keeps its old value.
            activity.supportPhone = json_array.b(0).g("p_tell");



        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
