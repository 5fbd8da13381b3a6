// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker), not the real library: only the
// members the app calls. Jalali calendar arithmetic by android.icu ("fa_IR@calendar=persian").
package com.alirezaafkar.sundatepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.icu.text.DateFormatSymbols;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

/**
 * A Jalali date picker dialog: three NumberPickers (tagged "year", "month", "day"), opening on
 * the Builder's date or today. The confirm button hands the pick to the DateSetListener as
 * (0, calendar, year, month 1-12, day) and closes the dialog; the cancel button only closes it.
 * Years run from 100 before the current one up to the current one, or 10 after it with
 * future(true).
 */
public class DatePicker extends DialogFragment {

    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");

    private DateSetListener listener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public DatePicker() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = getArguments() != null ? getArguments().getInt("theme") : 0;
        if (theme != 0) {
            setStyle(STYLE_NO_TITLE, theme);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar today = Calendar.getInstance(PERSIAN);
        int thisYear = today.get(Calendar.YEAR);

        yearPicker = picker("year", thisYear - 100, args.getBoolean("future") ? thisYear + 10 : thisYear);
        monthPicker = picker("month", 1, 12);
        monthPicker.setDisplayedValues(new DateFormatSymbols(today, PERSIAN).getMonths());
        dayPicker = picker("day", 1, 31);
        yearPicker.setValue(args.getInt("year", thisYear));
        monthPicker.setValue(args.getInt("month", today.get(Calendar.MONTH) + 1));
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(daysInMonth());
            }
        };
        yearPicker.setOnValueChangedListener(dayRange);
        monthPicker.setOnValueChangedListener(dayRange);
        dayPicker.setMaxValue(daysInMonth());
        dayPicker.setValue(args.getInt("day", today.get(Calendar.DAY_OF_MONTH)));

        LinearLayout layout = new LinearLayout(getActivity());
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(dayPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        return new AlertDialog.Builder(getActivity(), getTheme())
                .setView(layout)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliver();
                    }
                })
                .setNegativeButton("انصراف", null)
                .create();
    }

    private NumberPicker picker(String tag, int min, int max) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setTag(tag);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * Days in the month the year and month pickers show.
     */
    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance(PERSIAN);
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void deliver() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = Math.min(dayPicker.getValue(), daysInMonth());
        Calendar picked = Calendar.getInstance(PERSIAN);
        picked.clear();
        picked.set(year, month - 1, day);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(picked.getTimeInMillis());
        if (listener != null) {
            listener.onDateSet(0, calendar, year, month, day);
        }
    }

    /**
     * Collects the dialog's settings; build hands them to a new DatePicker.
     */
    public static class Builder {

        private final Bundle args = new Bundle();

        public Builder() {
        }

        public Builder theme(int theme) {
            args.putInt("theme", theme);
            return this;
        }

        public Builder future(boolean future) {
            args.putBoolean("future", future);
            return this;
        }

        /**
         * The date the dialog opens on: Jalali year, month (1-12) and day, in the order the app
         * gives them.
         */
        public Builder date(int year, int month, int day) {
            args.putInt("year", year);
            args.putInt("month", month);
            args.putInt("day", day);
            return this;
        }

        public DatePicker build(DateSetListener listener) {
            DatePicker picker = new DatePicker();
            picker.setArguments(new Bundle(args));
            picker.listener = listener;
            return picker;
        }
    }
}
