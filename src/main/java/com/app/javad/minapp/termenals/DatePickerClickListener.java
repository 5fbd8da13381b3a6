/*
 * Opens the Jalali date picker on today's date, allowing future dates, and hands the result to
 * DatePickedListener. Each click stores a new TodayDate on the activity, so DatePickedListener
 * compares against the moment the dialog was opened.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.R;

class DatePickerClickListener implements View.OnClickListener {
    final TextView dateView;
    final termenal_mabda_maghsad activity;

    DatePickerClickListener(termenal_mabda_maghsad activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        com.alirezaafkar.sundatepicker.DatePicker.Builder datePicker = new com.alirezaafkar.sundatepicker.DatePicker.Builder();
        datePicker.theme(R.style.DialogTheme);
        datePicker.future(true);
        activity.referenceDate = new TodayDate();
        // The picker opens on the reference date's year, month and day.
        datePicker.date(activity.referenceDate.getIranianYear(), activity.referenceDate.getIranianMonth(), activity.referenceDate.getIranianDay());
        datePicker.build(new DatePickedListener(this)).show(activity.getSupportFragmentManager(), "");
    }
}
