/*
 * Opens a date picker for nahveh_pardakht that allows future dates. It starts on the year, month
 * and day of a new DateTimeHelper, which is also stored on the activity. The picked date goes to
 * DatePickedListener, which reaches the activity back through this listener.
 */
package com.app.javad.minapp;

import android.view.View;

import com.alirezaafkar.sundatepicker.DatePicker;

class DateButtonListener implements View.OnClickListener {

    final nahveh_pardakht activity;

    DateButtonListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePicker.Builder builder = new DatePicker.Builder();
        builder.theme(R.style.DialogTheme);
        builder.future(true);
        activity.dateHelper = new DateTimeHelper();
        builder.date(activity.dateHelper.getYear(), activity.dateHelper.getMonth(), activity.dateHelper.getDay());
        builder.build(new DatePickedListener(this)).show(activity.getSupportFragmentManager(), "");
    }
}
