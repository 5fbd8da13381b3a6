/*
 * Handles a reply for nahveh_pardakht whose content is read and then dropped. On success it logs
 * each header at error level and consumes the body. On a non-successful status it closes the
 * response and throws IOException. Network failures do nothing.
 */
package com.app.javad.minapp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

class CustomerOrdersResponseCallback implements Callback{
        final nahveh_pardakht activity;


        CustomerOrdersResponseCallback(nahveh_pardakht activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                // The response is closed before the throw because the body is never read on this
                // path.
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                Headers responseHeaders = response.headers();

                int size = responseHeaders.size();

                for (int i = 0; i < size; i++) {
                    Log.e(responseHeaders.name(i), responseHeaders.value(i));
                }

                // Reading the body to a string consumes it and releases the response.
                response.body().string();
            }
        }
    }
