package com.app.javad.minapp;

import android.widget.ImageView;
import android.widget.TextView;

import io.socket.emitter.Emitter;

/**
 * Keeps the dialog's views together and hands received data to ServiceResultRunnable on the
 * current activity's UI thread, where views may be changed.
 */
class DialogDataCallback implements Emitter.Listener {
    final TextView priceView;
    final TextView labelView;
    final ImageView imageView;
    final TextView detailView;
    final TextView countView;
    final Dialog_serves_maser_ok owner;

    DialogDataCallback(Dialog_serves_maser_ok dialog, TextView label, ImageView image, TextView detail, TextView price, TextView count) {
        owner = dialog;
        labelView = label;
        imageView = image;
        detailView = detail;
        priceView = price;
        countView = count;
    }

    @Override
    public void call(final Object... data) {
        G.currentActivity.runOnUiThread(new ServiceResultRunnable(this, data));
    }
}
