// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker), not the real library: only the
// members the app calls. Jalali calendar arithmetic by android.icu ("fa_IR@calendar=persian").
package com.alirezaafkar.sundatepicker.components;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

/**
 * A Jalali date; new JDF() is today.
 */
public class JDF {

    private final int year;
    private final int month;
    private final int day;

    public JDF() {
        Calendar today = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public int getIranianYear() {
        return year;
    }

    /**
     * 1 (Farvardin) to 12 (Esfand).
     */
    public int getIranianMonth() {
        return month;
    }

    public int getIranianDay() {
        return day;
    }
}
