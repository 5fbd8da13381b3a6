/*
 * Runnable that LoadingThread posts to the UI thread to show a short toast over the loader's
 * activity.
 */
package com.app.javad.minapp;

import android.widget.Toast;

class NoInternetToast implements Runnable {
    final LoadingThread loader;

    NoInternetToast(LoadingThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Toast.makeText(loader.activity, "اینترنت خود را چک کرده و دوباره امتحان کنید", Toast.LENGTH_SHORT).show();
    }
}
