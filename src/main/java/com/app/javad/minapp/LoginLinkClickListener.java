package com.app.javad.minapp;

import android.view.View;

/**
 * The sign-in button: logs in with the typed mobile number.
 */
class LoginLinkClickListener implements View.OnClickListener {
    final login_user activity;

    LoginLinkClickListener(login_user activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptLogin();
    }
}
