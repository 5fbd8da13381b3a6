package com.app.javad.minapp.termenals;

import android.util.Log;

import java.io.IOException;

class OtobosSearchCallback implements d.g {
    final termenal_mabda_maghsad activity;

    OtobosSearchCallback(termenal_mabda_maghsad activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(d.f_2 call, IOException exception) {
    }

    @Override
    public void onResponse(d.f_2 call, d.M response) throws IOException {
        // A response for which u() is false throws before headers or body are read.
        if (!response.u()) throw new IOException("Unexpected code " + response);
        // Get response headers
        d.z responseHeaders = response.t();
        for (int i = 0, size = responseHeaders.b(); i < size; i++) {
            Log.e(responseHeaders.a(i), responseHeaders.b(i));
        }
        String jsonData = response.p().v();
        // Only a body that passes isJson is parsed. Anything else shows the no-service toast.
        if (activity.isJson(jsonData)) {
            Log.i("ksjdlfkj", jsonData);
            try {
                f.a.a_2 object = new f.a.a_2(jsonData);
                // Building the list and starting the next screen are handed to runOnUiThread.
                activity.runOnUiThread(new OtobosListUpdater(this, object));
            } catch (f.a.b_2 e) {
                e.printStackTrace();
            }
        } else {
            activity.runOnUiThread(new NoServiceToastRunnable(this));
        }
    }
}
