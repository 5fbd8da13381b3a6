package com.app.javad.minapp;

import b.e.a.b.a_2;

/**
 * Callback that may run off the main thread. args[0] is handed on unchanged and must be the
 * response LoginResultRunnable casts to.
 */
class LoginCallback implements a_2.a_3 {
    final login_user activity;

    LoginCallback(login_user activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object... args) {
        activity.runOnUiThread(new LoginResultRunnable(this, args));
    }
}
