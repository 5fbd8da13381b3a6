/*
 * OkHttp callback for a request whose body is ignored. For a successful response it writes every
 * header to the error log as name and value, then reads the body through; a failed call does
 * nothing.
 */
package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

class HeaderLogCallback implements okhttp3.Callback {
    final peyment_termenal owner;

    HeaderLogCallback(peyment_termenal owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        // isSuccessful covers codes 200 to 299; any other code closes the response before
        // throwing, so the response is not left open.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // log every response header as name / value
        okhttp3.Headers headers = response.headers();
        int i=0;
        int tedaad=headers.size();

        while(i<tedaad){

            Log.e(headers.name(i), headers.value(i));
            i++;
        }

        // Reading the body to a string consumes it, and the text is discarded.
        response.body().string();
    }
}
