package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import java.util.Calendar;

/**
 * Receives the picked date and stores today's and the picked date on the activity. A picked date
 * earlier than today is rejected.
 */
class DatePickedListener implements DateSetListener {

    final DateButtonListener buttonListener;

    DatePickedListener(DateButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onDateSet(int id, Calendar calendar, int year, int monthOfYear, int dayOfMonth) {
        new org.json.JSONObject();
        org.json.JSONObject oauth = G.buildDateTimeParams();
        String date = null;
        try {
            date = oauth.getString("date");
            Log.i("kdjflkjlskj", date);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        // dateHelper is the instance created in DateButtonListener.onClick just before the picker
        // opened.
        buttonListener.activity.dateHelper.setDate(year, monthOfYear, dayOfMonth);
        String dateInt = buttonListener.activity. padSlashesWithZero(date);
        String now = buttonListener.activity.padSlashesWithZero(buttonListener.activity.dateHelper.getDateString());

        buttonListener.activity.todayDate = dateInt;
        buttonListener.activity.selectedDate = now;

        String selectDate;
        String nowDate;

        // Parts after the first are padded to two digits, e.g. "12/3/4" becomes "120304", so the
        // numbers compare in date order.
        String[] parts = dateInt.split("/");
        selectDate = parts[0];
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() < 2)
                selectDate += "0" + parts[i];
            else
                selectDate += parts[i];
        }

        parts = now.split("/");
        nowDate = parts[0];
        for (int i = 1; i < parts.length; i++) {
            if (parts[i].length() < 2)
                nowDate += "0" + parts[i];
            else
                nowDate += parts[i];
        }

        int selectDateNum = Integer.parseInt(selectDate);
        int nowDateNum = Integer.parseInt(nowDate);
        Log.i("kdjflkjlskj", nowDateNum + "  " + selectDateNum);

        // nowDateNum holds the picked date and selectDateNum holds today's date. On rejection
        // selectedDate is cleared, so TimeSpinnerListener asks for a date again.
        if (nowDateNum < selectDateNum) {
            buttonListener.activity.selectedDate = "";
            buttonListener.activity.sendDateButton.setText("تاریخ  نامعتبر");
            Toast.makeText(buttonListener.activity, "تاریخ انتخاب شده معتبر نیست", Toast.LENGTH_SHORT).show();
        } else {
            buttonListener.activity.sendDateButton.setText(buttonListener.activity. selectedDate);
            buttonListener.activity.sendDate = buttonListener.activity.selectedDate;
        }
    }
}
