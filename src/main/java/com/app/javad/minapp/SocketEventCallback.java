/*
 * Socket.IO listener for the driver event of laghv_servis. It passes the raw event arguments to
 * DriverServiceSaver on the UI thread of G.currentActivity. A NullPointerException, such as when
 * G.currentActivity is null, is logged and shown as a toast.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class SocketEventCallback implements Emitter.Listener {

    final laghv_servis activity;

    SocketEventCallback(laghv_servis activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        try {
            G.currentActivity.runOnUiThread(new DriverServiceSaver(this, args));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error:1");
        }
    }
}
