package com.app.javad.minapp;

import android.util.Log;

import io.socket.emitter.Emitter;

class ServiceListCallback implements Emitter.Listener{

   final laghv_servis activity;


    ServiceListCallback(laghv_servis laghv_servis)
    {
        activity = laghv_servis;
    }


    /**
     * The payload is posted to the UI thread through currentActivity. If that is null, the payload
     * is logged and dropped.
     */
    @Override
    public void call(Object... objects) {

        try {
            G.currentActivity.runOnUiThread(new ServiceListRunnable(this, objects));
        } catch (NullPointerException exception) {
            Log.e("TAG", "call: " + exception.toString());
        }

    }
}
