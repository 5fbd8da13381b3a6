/*
 * Socket listener for "login_ok", registered by the registration screen. It moves the reply onto
 * G.currentActivity's UI thread via LoginOkRunnable. A NullPointerException, such as when no
 * current activity is set, is logged and reported with a toast.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import io.socket.emitter.Emitter;

class LoginResponseCallback implements Emitter.Listener {
    final insert_user activity;

    LoginResponseCallback(insert_user insertUser) {
        this.activity = insertUser;
    }

    @Override
    public void call(Object... args) {
        try {
            G.currentActivity.runOnUiThread(new LoginOkRunnable(this, args));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            G.toastOnMainThread("error:1");
        }
    }
}
