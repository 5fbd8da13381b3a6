package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

/**
 * onFailure does nothing. onResponse throws IOException when response.isSuccessful() is false. Otherwise it
 * logs every name(i)/value(i) pair of response.headers(), then the body text.
 */
class ApiResponseCallback  implements okhttp3.Callback {
    ApiResponseCallback(peyment_termenal peymentActivity){
        this.peymentActivity=peymentActivity;
    }
    final peyment_termenal peymentActivity;
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        if (!response.isSuccessful())
            throw new IOException("Unexpected code " + response);

        okhttp3.Headers responseHeaders = response.headers();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            Log.e(responseHeaders.name(i), responseHeaders.value(i));
        }

        Log.i("lskjdflkjlsjk", response.body().string());
    }
}
