/*
 * Asks the login_user activity for the read-contacts permission when tapped.
 */
package com.app.javad.minapp;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ContactsPermissionListener implements View.OnClickListener {
    final login_user activity;

    ContactsPermissionListener(login_user activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // Request code 0 comes back to the activity's onRequestPermissionsResult; this call exists
        // only from API 23 on.
        activity.requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS}, 0);
    }
}
