package com.app.javad.minapp;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.Locale;

/**
 * A Jalali (Persian calendar) date: today's when created, then the date a date picker sets. The
 * calendar arithmetic is android.icu's Persian calendar. Months run 1..12.
 */
class DateTimeHelper {
    private int year;
    private int month;
    private int day;

    DateTimeHelper() {
        Calendar today = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    int getYear() {
        return year;
    }

    int getMonth() {
        return month;
    }

    int getDay() {
        return day;
    }

    void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The date as year/month/day without padding, e.g. "1403/5/9", like buildDateTimeParams' "date".
     */
    String getDateString() {
        return year + "/" + month + "/" + day;
    }

    /**
     * The date as year/month/day with two-digit month and day, e.g. "1403/05/09", so that the
     * digits left after removing the slashes read as one yyyymmdd number.
     */
    String getFormattedDate() {
        return String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }
}
