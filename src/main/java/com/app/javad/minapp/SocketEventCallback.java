package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class SocketEventCallback implements Emitter.Listener {

    final laghv_servis activity;

    SocketEventCallback(laghv_servis laghv_servis) {
        super();
        activity = laghv_servis;
    }

    /**
     * The work is posted to currentActivity's UI thread because DriverServiceSaver updates views
     * and the dialog. A null currentActivity ends in the catch.
     */
    @Override
    public void call(Object... aobj) {
        try {
            G.currentActivity.runOnUiThread(new DriverServiceSaver(this, aobj));
        } catch (NullPointerException nullpointerexception) {
            Log.e("TAG", "call: " + nullpointerexception.toString());
            G.toastOnMainThread("error:1");
        }
    }
}
