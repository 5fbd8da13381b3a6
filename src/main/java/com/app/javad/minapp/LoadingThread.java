package com.app.javad.minapp;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The toast goes through runOnUiThread because run() executes on this thread, not the main thread.
 */
class LoadingThread extends Thread {
    final main_cardviewda activity;
    final LinearLayout layout;

    LoadingThread(main_cardviewda activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new NoInternetToast(this));
        // Views change only on the main thread; the progress row ends hidden.
        layout.post(() -> {
            layout.setVisibility(View.VISIBLE);
            layout.setVisibility(View.INVISIBLE);
        });
    }
}
