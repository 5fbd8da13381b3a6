package com.app.javad.minapp.map;

import android.util.Log;
import android.widget.Toast;

import b.e.a.b.a_2;

import com.app.javad.minapp.MtaxiApplication;

/**
 * Forwards the agency list to AgencyMarkersRunnable on the UI thread, where the markers and toasts
 * are created.
 */
class AgencyListCallback implements a_2.a_3 {

    final MapFragment owner;

    AgencyListCallback(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(final Object... args) {
        try {
            MtaxiApplication.currentActivity.runOnUiThread(new AgencyMarkersRunnable(this, args));
        } catch (NullPointerException e) {

            Log.e("TAG", "call: " + e.toString());
            Toast.makeText(MtaxiApplication.currentActivity, "error", Toast.LENGTH_SHORT).show();
        }

    }
}
