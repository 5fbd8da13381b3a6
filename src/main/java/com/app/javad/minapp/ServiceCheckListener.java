package com.app.javad.minapp;

import android.widget.TextView;

import b.e.a.b.a_2;

/**
 * Ignores the arguments and hops to the current activity's UI thread, because the runnable touches
 * views and dialogs.
 */
class ServiceCheckListener implements a_2.a_3 {

    final Dialog_serves_maser_ok holder;
    final TextView statusView;

    ServiceCheckListener(Dialog_serves_maser_ok holder , TextView statusView ) {

        this.holder = holder;
        this.statusView = statusView;
    }

    @Override
    public void a(Object... args) {

        MtaxiApplication.currentActivity.runOnUiThread(new ServiceUnavailableRunnable(this));
    }
}
