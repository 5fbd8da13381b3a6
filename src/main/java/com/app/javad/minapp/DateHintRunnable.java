/*
 * Shows a short toast on the given activity asking the user to select a date and time.
 */
package com.app.javad.minapp;

import android.widget.Toast;

class DateHintRunnable implements Runnable {
    final nahveh_pardakht activity;

    DateHintRunnable(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "لطفا تاریخ و زمان را انتخاب کنید", Toast.LENGTH_SHORT).show();
    }
}
