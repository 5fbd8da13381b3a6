/*
 * Socket.IO listener for the login reply; it passes the event's arguments to LoginResultRunnable
 * on the UI thread.
 */
package com.app.javad.minapp;

import io.socket.emitter.Emitter;

class LoginCallback implements Emitter.Listener {
    final login_user activity;

    LoginCallback(login_user activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        // The event may arrive off the main thread, and the runnable shows toasts and starts
        // activities.
        activity.runOnUiThread(new LoginResultRunnable(this, args));
    }
}
