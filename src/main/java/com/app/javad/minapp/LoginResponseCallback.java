package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import b.e.a.b.a_2;

class LoginResponseCallback implements a_2.a_3 {
    final insert_user activity;

    LoginResponseCallback(insert_user insertUser) {
        this.activity = insertUser;
    }

    @Override
    public void a(Object... objArr) {
        try {
            MtaxiApplication.currentActivity.runOnUiThread(new LoginOkRunnable(this, objArr));
        } catch (NullPointerException e) {
            Log.e("TAG", "call: " + e.toString());
            Toast.makeText(MtaxiApplication.appContext, "error:1", Toast.LENGTH_SHORT).show();
        }
    }
}
