/*
 * Hands each socket event's arguments to a SeatRefreshTask run on G.currentActivity's UI thread,
 * where views may change. A NullPointerException while posting is logged and reported with an
 * "error" toast.
 */
package com.app.javad.minapp.termenals;

import android.util.Log;
import android.widget.Toast;

import com.app.javad.minapp.G;

class SeatRefreshCallback implements io.socket.emitter.Emitter.Listener {
    final select_otobos_sandali screen;

    SeatRefreshCallback(select_otobos_sandali screen) {
        this.screen = screen;
    }

    @Override
    public void call(Object... args) {
        try {
            G.currentActivity.runOnUiThread(new SeatRefreshTask(this, args));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error");
        }
    }
}
