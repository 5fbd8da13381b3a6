/*
 * Click handler tied to one CallDriverDialog; it reads the number from shared state in G when
 * clicked, not when created.
 */
package com.app.javad.minapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * Calls the chosen agency (its driver_tell, kept in agencyDriverPhone) and closes the dialog.
 */
class CallDriverClickListener implements View.OnClickListener {
    final CallDriverDialog dialog;

    CallDriverClickListener(CallDriverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + G.agencyDriverPhone));
        // ACTION_CALL places the call straight away; if no activity handles it, only a log line is
        // written, and the dialog closes either way.
        try {
            G.currentActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.i("log", "Could not find an activity to place the call.");
        }
        dialog.dismiss();
    }
}
