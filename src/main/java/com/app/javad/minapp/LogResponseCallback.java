package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

/**
 * Logs the response headers only.
 */
class LogResponseCallback implements d.g {

    final atleyeh activity;

    LogResponseCallback(atleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException e) {
    }

    /**
     * Only logs headers; the body is never read and failures are ignored.
     */
    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        // A non-u() response throws before any header is logged.
        if (!response.u()) throw new IOException("Unexpected code " + response);

        d.z t = response.t();

        int count = t.b();

        for (int i = 0; i < count; i++) {
            Log.e(t.a(i), t.b(i));
        }

    }
}
