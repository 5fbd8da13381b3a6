package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

/**
 * onFailure does nothing. onResponse throws IOException when response.u() is false. Otherwise it
 * logs every a(i)/b(i) pair of response.t(), then the body text.
 */
class ApiResponseCallback  implements d.g {
    ApiResponseCallback(peyment_termenal peymentActivity){
        this.peymentActivity=peymentActivity;
    }
    final peyment_termenal peymentActivity;
    @Override
    public void onFailure(d.f_2 call, IOException e) {

    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        if (!response.u())
            throw new IOException("Unexpected code " + response);

        d.z responseHeaders = response.t();
        for (int i = 0, size = responseHeaders.b(); i < size; i++) {
            Log.e(responseHeaders.a(i), responseHeaders.b(i));
        }

        Log.i("lskjdflkjlsjk", response.p().v());
    }
}
