/*
 * Receives the server's "update_ok" reply and posts it to the UI thread of G.currentActivity as a
 * SaveUserRunnable, since that runnable touches views and shows toasts.
 */
package com.app.javad.minapp.settings;

import android.util.Log;

import io.socket.emitter.Emitter;

import com.app.javad.minapp.G;

class SocketUpdateListener implements Emitter.Listener {
    final settings settingsActivity;

    SocketUpdateListener(settings settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void call(Object... args) {
        try {
            G.currentActivity.runOnUiThread(new SaveUserRunnable(this, args));
        } catch (java.lang.NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
        }
    }
}
