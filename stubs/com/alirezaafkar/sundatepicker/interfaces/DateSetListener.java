// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker), not the real library: only the
// members the app calls. Jalali calendar arithmetic by android.icu ("fa_IR@calendar=persian").
package com.alirezaafkar.sundatepicker.interfaces;

import java.util.Calendar;

/**
 * Receives the picked Jalali date: year, month (1-12) and day, in the order the app reads them,
 * and the same day as a (Gregorian) Calendar.
 */
public interface DateSetListener {
    void onDateSet(int id, Calendar calendar, int year, int month, int day);
}
