/*
 * Receives socket replies that carry driver data and passes each one to a DriverResultRunnable on
 * the UI thread, so that parsing and list updates happen there.
 */
package com.app.javad.minapp.paykMotori_and_vanet_onlin;

import android.util.Log;
import android.widget.Toast;

import com.app.javad.minapp.G;

import io.socket.emitter.Emitter;

class DriverResultListener implements Emitter.Listener {
    final paykmotory_and_vanet activity;

    DriverResultListener(paykmotory_and_vanet activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        try {
            G.currentActivity.runOnUiThread(new DriverResultRunnable(this, args));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error");
        }
    }
}
