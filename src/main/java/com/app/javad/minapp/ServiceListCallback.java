/*
 * Hands the socket event's arguments to ServiceListRunnable on the UI thread of G.currentActivity.
 * If G.currentActivity is null, the NullPointerException is caught and logged and the update is
 * dropped.
 */
package com.app.javad.minapp;

import android.util.Log;

import io.socket.emitter.Emitter;

class ServiceListCallback implements Emitter.Listener{

   final laghv_servis activity;


    ServiceListCallback(laghv_servis activity)
    {
        this.activity = activity;
    }


    @Override
    public void call(Object... args) {

        try {
            G.currentActivity.runOnUiThread(new ServiceListRunnable(this, args));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
        }

    }
}
