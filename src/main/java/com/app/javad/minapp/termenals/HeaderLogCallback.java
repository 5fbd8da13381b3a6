package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

/**
 * onFailure is empty, so a failed call is dropped silently.
 */
class HeaderLogCallback implements d.g {
    final peyment_termenal owner;

    HeaderLogCallback(peyment_termenal owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(d.f_2 call, IOException e) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        if (!response.u()) {
            throw new IOException("Unexpected code " + response);
        }

        // log every response header as name / value
        d.z headers = response.t();
        int i=0;
        int tedaad=headers.b();

        while(i<tedaad){

            // Each pair goes out at error level, with the first value used as the log tag.
            Log.e(headers.a(i), headers.b(i));
            i++;
        }

        response.p().v();
    }
}
