package com.app.javad.minapp;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Helpers for showing numbers.
 */
public class NumberFormatter {

    /**
     * Formats an integer with thousands separators
     * @param number The integer to be formatted
     * @return Formatted number string
     */
    public static String formatWithSeparators(int number) {
        // Uses a default DecimalFormat with ',' forced as the grouping separator, e.g. 1234567
        // becomes "1,234,567". Any exception returns null.
        try {
            DecimalFormat df = new DecimalFormat();
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            df.setDecimalFormatSymbols(symbols);
            return df.format(number);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts Western Arabic numerals to Persian numerals
     * @param text String containing Western Arabic numerals
     * @return String with Persian numerals
     */
    public static String toPersianDigits(String text) {
        // Only ASCII digits are swapped, and other characters stay, e.g. "1,250" becomes "۱,۲۵۰".
        // text must not be null.
        String[][] digitMap = {
                {"0", "۰"}, {"1", "۱"}, {"2", "۲"}, {"3", "۳"}, {"4", "۴"},
                {"5", "۵"}, {"6", "۶"}, {"7", "۷"}, {"8", "۸"}, {"9", "۹"}
        };

        for (String[] digitPair : digitMap) {
            text = text.replace(digitPair[0], digitPair[1]);
        }

        return text;
    }

}
