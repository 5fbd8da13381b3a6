package com.app.javad.minapp;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done action on the password field logs in, like the sign-in button.
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final login_user activity;

    LoginEditorActionListener(login_user activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            activity.attemptLogin();
            return true;
        }
        return false;
    }
}
