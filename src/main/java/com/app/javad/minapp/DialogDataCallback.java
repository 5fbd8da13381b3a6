/*
 * Socket event listener that holds the dialog and its wait, driver-image, family, name and tell
 * views, and hands each event's data to a ServiceResultRunnable along with itself.
 */
package com.app.javad.minapp;

import android.widget.ImageView;
import android.widget.TextView;

import io.socket.emitter.Emitter;

class DialogDataCallback implements Emitter.Listener {
    final TextView nameView;
    final TextView waitView;
    final ImageView driverImageView;
    final TextView familyView;
    final TextView tellView;
    final Dialog_serves_maser_ok owner;

    DialogDataCallback(Dialog_serves_maser_ok dialog, TextView wait, ImageView driverImage, TextView family, TextView name, TextView tell) {
        owner = dialog;
        waitView = wait;
        driverImageView = driverImage;
        familyView = family;
        nameView = name;
        tellView = tell;
    }

    @Override
    public void call(final Object... data) {
        // Emitter callbacks may arrive off the main thread, so the view work is posted to
        // G.currentActivity's UI thread.
        G.currentActivity.runOnUiThread(new ServiceResultRunnable(this, data));
    }
}
