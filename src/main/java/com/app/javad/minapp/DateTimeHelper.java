package com.app.javad.minapp;

import com.alirezaafkar.sundatepicker.components.JDF;

import java.util.Locale;

/**
 * A Jalali (Persian calendar) date: today's when created (the date picker library's JDF), then the
 * date a date picker sets. Months run 1..12.
 */
class DateTimeHelper {
    private int year;
    private int month;
    private int day;

    DateTimeHelper() {
        JDF today = new JDF();
        year = today.getIranianYear();
        month = today.getIranianMonth();
        day = today.getIranianDay();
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
