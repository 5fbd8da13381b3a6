/*
 * Socket listener for the no-driver case. Each event, whatever its arguments, posts a
 * ServiceUnavailableRunnable to G.currentActivity's UI thread, which reaches the dialog's views
 * through this object.
 */
package com.app.javad.minapp;

import android.widget.TextView;

import io.socket.emitter.Emitter;

class ServiceCheckListener implements Emitter.Listener {

    final Dialog_serves_maser_ok holder;
    final TextView statusView;
    /**
     * Gives the request that a retry (ConfirmDriverListener) sends again.
     */
    final Dialog_serves_maser_ok requestProvider;

    ServiceCheckListener(Dialog_serves_maser_ok holder , TextView statusView ) {

        this.holder = holder;
        this.statusView = statusView;
        // requestProvider is always the same object as holder.
        this.requestProvider = holder;
    }

    @Override
    public void call(Object... args) {

        // The event arguments are not used; the runnable reads only the fields held here.
        G.currentActivity.runOnUiThread(new ServiceUnavailableRunnable(this));
    }
}
