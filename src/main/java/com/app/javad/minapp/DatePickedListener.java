/*
 * Checks a picked delivery date against today's date for nahveh_pardakht. Today's date comes from
 * G.buildDateTimeParams, and the picked one from the activity's dateHelper after setDate. Both
 * pass through padSlashesWithZero and are stored as todayDate and selectedDate. Each is then
 * turned into a single number for comparison. A date before today is rejected with a toast, while
 * today or a later date is shown on sendDateButton and kept as sendDate.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import java.util.Calendar;

class DatePickedListener implements DateSetListener {

    final DateButtonListener buttonListener;

    DatePickedListener(DateButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onDateSet(int id, Calendar calendar, int year, int monthOfYear, int dayOfMonth) {
        org.json.JSONObject todayParams = G.buildDateTimeParams();
        String date = null;
        try {
            date = todayParams.getString("date");
            Log.i("kdjflkjlskj", date);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        buttonListener.activity.dateHelper.setDate(year, monthOfYear, dayOfMonth);
        String today = buttonListener.activity.padSlashesWithZero(date);
        String picked = buttonListener.activity.padSlashesWithZero(buttonListener.activity.dateHelper.getDateString());

        buttonListener.activity.todayDate = today;
        buttonListener.activity.selectedDate = picked;

        String todayDigits;
        String pickedDigits;

        // The year part is kept as it is and each later part is padded to two digits, so parts Y,
        // 5 and 12 give Y0512. Numbers of equal width then order the same way as the dates.
        String[] parts = today.split("/");
        todayDigits = parts[0];
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() < 2)
                todayDigits += "0" + parts[i];
            else
                todayDigits += parts[i];
        }

        parts = picked.split("/");
        pickedDigits = parts[0];
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() < 2)
                pickedDigits += "0" + parts[i];
            else
                pickedDigits += parts[i];
        }

        // Integer.parseInt throws a NumberFormatException if any part holds a character that is
        // not a digit.
        int todayNumber = Integer.parseInt(todayDigits);
        int pickedNumber = Integer.parseInt(pickedDigits);
        Log.i("kdjflkjlskj", pickedNumber + "  " + todayNumber);

        // pickedNumber holds the picked date and todayNumber holds today's date. On rejection
        // selectedDate is cleared, so TimeSpinnerListener asks for a date again.
        if (pickedNumber < todayNumber) {
            // Only selectedDate is cleared on rejection; todayDate keeps the value set above.
            buttonListener.activity.selectedDate = "";
            buttonListener.activity.sendDateButton.setText("تاریخ  نامعتبر");
            Toast.makeText(buttonListener.activity, "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
        } else {
            buttonListener.activity.sendDateButton.setText(buttonListener.activity.selectedDate);
            buttonListener.activity.sendDate = buttonListener.activity.selectedDate;
        }
    }
}
