/*
 * Receives the date chosen in the Jalali picker opened by DatePickerClickListener and compares it
 * with the reference date stored on that listener's activity. An accepted date is written both to
 * the listener's dateView and to G.selectedDate as "day/month/year". A rejected date shows a toast
 * and clears both to "", which SearchClickListener treats as no date.
 */
package com.app.javad.minapp.termenals;

import android.widget.Toast;

import java.util.Calendar;

class DatePickedListener implements com.alirezaafkar.sundatepicker.interfaces.DateSetListener {
    final DatePickerClickListener parent;
    DatePickedListener(DatePickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(int id, Calendar date, int year, int month, int day) {
        // Compares the picked year, month and day with those of the reference date set
        // in DatePickerClickListener.
        if (parent.activity.referenceDate.getIranianYear() <= year || parent.activity.referenceDate.getIranianMonth() != month || parent.activity.referenceDate.getIranianDay() != day) {
            // When G.reserveTimeStatus is "2", today's own date is refused with a toast saying the
            // reservation time has passed.
            if ((com.app.javad.minapp.G.reserveTimeStatus.equals("2")) && (parent.activity.referenceDate.getIranianYear() == year) && (parent.activity.referenceDate.getIranianMonth() == month) && (parent.activity.referenceDate.getIranianDay() == day)) {
                Toast.makeText(parent.activity, "زمان رزرو گذشته.", Toast.LENGTH_LONG).show();
                com.app.javad.minapp.G.selectedDate = "";
                parent.dateView.setText("");

            } else if (year < parent.activity.referenceDate.getIranianYear() || (year == parent.activity.referenceDate.getIranianYear() && (month < parent.activity.referenceDate.getIranianMonth()
                    || (month == parent.activity.referenceDate.getIranianMonth() && day < parent.activity.referenceDate.getIranianDay())))) {
                Toast.makeText(parent.activity, "تاریخ انتخاب شده نامعتبر است", Toast.LENGTH_LONG).show();
                com.app.javad.minapp.G.selectedDate = "";
                parent.dateView.setText("");


            } else {
                // Reached only for a date not before the reference date. With reference 1402/5/10,
                // picking 1402/5/12 stores "12/5/1402", while picking 1402/4/30 fails the
                // year-month-day comparison above.
                parent.dateView.setText(day + "/" + month + "/" + year);
                com.app.javad.minapp.G.selectedDate = (day + "/" + month + "/" + year);
            }

        } else {
            // Reached when the picked year is earlier than the reference year and the month and
            // day equal the reference month and day.
            Toast.makeText(parent.activity, "تاریخ انتخاب شده نامعتبر است", Toast.LENGTH_LONG).show();
            com.app.javad.minapp.G.selectedDate = "";
            parent.dateView.setText("");
        }
    }
}
