/*
 * OkHttp callback used by the atleyeh activity that only writes each response header to the log at
 * error level. Neither the body nor any failure is acted on.
 */
package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

/**
 * Logs the response headers only.
 */
class LogResponseCallback implements okhttp3.Callback {

    final atleyeh activity;

    LogResponseCallback(atleyeh activity) {
        this.activity = activity;
    }

    /**
     * A network failure is silently ignored: no log and no UI feedback.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // An unsuccessful response throws before any header is logged.
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

        okhttp3.Headers headers = response.headers();

        int count = headers.size();

        for (int i = 0; i < count; i++) {
            // The header name becomes the log tag and its value the message. A response with three
            // headers produces three log lines.
            Log.e(headers.name(i), headers.value(i));
        }

    }
}
