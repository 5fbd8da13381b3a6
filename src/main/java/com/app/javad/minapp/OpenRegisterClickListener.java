package com.app.javad.minapp;

import android.view.View;

/**
 * The register button of the login screen. It raises pendingLogin and runs the database setup
 * again, which opens insert_user once the database is ready (after the storage permission).
 */
class OpenRegisterClickListener implements View.OnClickListener {
    final login_user activity;

    OpenRegisterClickListener(login_user activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingLogin = 1;
        activity.proceedAfterPermissions();
    }
}
