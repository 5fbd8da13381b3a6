/*
 * Carries a response body captured by ServerResponseCallback and, when run, posts a ResultRunnable
 * that wraps it onto the owning activity's UI thread.
 */
package com.app.javad.minapp;

class ResponseUiRunnable implements Runnable {

    final ServerResponseCallback callback;
    final String responseBody;

    ResponseUiRunnable(ServerResponseCallback callback, String responseBody) {
        this.callback = callback;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {

        // runOnUiThread queues the work for the activity's main thread, or runs it at once if
        // already on it. The ResultRunnable reaches the body through this object.
        callback.activity.runOnUiThread(new ResultRunnable(this));
    }
}
