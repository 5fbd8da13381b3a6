/*
 * Takes a socket event and hands its arguments to ServerResponseRunnable on the UI thread, which
 * handles the server's reply for the dialog_set_code_falsazi screen.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class ServerCallback implements Emitter.Listener {
    final dialog_set_code_falsazi owner;

    ServerCallback(dialog_set_code_falsazi owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        try {
            G.currentActivity.runOnUiThread(new ServerResponseRunnable(this, objects));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error:1");
        }
    }
}
