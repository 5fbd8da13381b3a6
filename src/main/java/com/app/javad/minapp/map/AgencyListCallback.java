/*
 * Receives a socket event and hands its arguments to AgencyMarkersRunnable, run on the UI thread
 * of G.currentActivity, where the marker and toast work happens.
 */
package com.app.javad.minapp.map;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

import com.app.javad.minapp.G;

class AgencyListCallback implements Emitter.Listener {

    final MapFragment owner;

    AgencyListCallback(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(final Object... args) {
        // A null G.currentActivity throws here, and the catch logs it and shows an error toast
        // instead.
        try {
            G.currentActivity.runOnUiThread(new AgencyMarkersRunnable(this, args));
        } catch (NullPointerException e) {

            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error");
        }

    }
}
