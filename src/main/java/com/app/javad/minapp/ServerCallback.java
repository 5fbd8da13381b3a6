package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import b.e.a.b.a_2;

class ServerCallback implements a_2.a_3 {
    final dialog_set_code_falsazi owner;

    ServerCallback(dialog_set_code_falsazi owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... objects) {
        try {
            // The reply is posted to the UI thread because ServerResponseRunnable shows toasts and
            // starts activities.
            G.currentActivity.runOnUiThread(new ServerResponseRunnable(this, objects));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            Toast.makeText(G.appContext, "error:1", Toast.LENGTH_SHORT).show();
        }
    }
}
