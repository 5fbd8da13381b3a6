/*
 * Receives the driver-list socket event and runs DriverMarkersRunnable on the UI thread. It passes
 * itself so the runnable can reach the fragment and the three vehicle-type icons and count labels.
 */
package com.app.javad.minapp.map;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.socket.emitter.Emitter;

import com.app.javad.minapp.G;

class DriverListCallback implements Emitter.Listener {

    final MapFragment owner;

    /**
     * These views are fixed at construction, so every event updates the same icons and labels.
     */
    final ImageView taxiIcon;
    final ImageView vanIcon;
    final ImageView motorIcon;

    final TextView taxiCountText;
    final TextView vanCountText;
    final TextView motorCountText;

    DriverListCallback(MapFragment owner, ImageView taxiIcon, ImageView vanIcon, ImageView motorIcon, TextView taxiCountText, TextView vanCountText, TextView motorCountText) {
        this.owner = owner;
        this.taxiIcon = taxiIcon;
        this.vanIcon = vanIcon;
        this.motorIcon = motorIcon;
        this.taxiCountText = taxiCountText;
        this.vanCountText = vanCountText;
        this.motorCountText = motorCountText;
    }

    @Override
    public void call(Object... args) {

        // A null G.currentActivity throws NullPointerException here, which is logged and reported
        // with an error toast.
        try {
            G.currentActivity.runOnUiThread(new DriverMarkersRunnable(this, args));
        } catch (NullPointerException e) {

            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error");
        }
    }
}
