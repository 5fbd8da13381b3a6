package com.app.javad.minapp.settings;

import android.util.Log;

import b.e.a.b.a_2.a_3;

import com.app.javad.minapp.MtaxiApplication;

class SocketUpdateListener implements a_3 {
    final settings settingsActivity;

    SocketUpdateListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void a(Object... args) {
        try {
            // Hops to the UI thread. If currentActivity is null, the exception is logged and
            // nothing is saved.
            MtaxiApplication.currentActivity.runOnUiThread(new SaveUserRunnable(this, args));
        } catch (java.lang.NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
        }
    }
}
