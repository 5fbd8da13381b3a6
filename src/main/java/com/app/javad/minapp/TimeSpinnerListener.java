/*
 * Checks the slot chosen in nahveh_pardakht's timeSpinner against the date set by
 * DatePickedListener and the current hour. A slot is stored in deliveryTime for a later day, or
 * for today at an hour after the current one. The hint row only shows a toast. A missing date, or
 * a current or past hour today, shows a toast and clears deliveryTime.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class TimeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final nahveh_pardakht activity;

    TimeSpinnerListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        Toast toast = null;
        // An empty selectedDate means no date was picked or DatePickedListener rejected the one
        // picked.
        if (!"".equals(activity.selectedDate)) {

            if (position == 0)
            {
                Toast.makeText(activity, "لطفا زمان ارسال را انتخاب کنید", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                JSONObject dateTime = G.buildDateTimeParams();
                String time = null;

                try {
                    time = dateTime.getString("time");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Takes the hour before the colon: two characters when ':' is third, as in
                // "14:05", otherwise one, as in "9:05".
                char[] chars = time.toCharArray();
                String currentHour = "";
                if (chars[2] == ':') {
                    currentHour += "" + chars[0];
                    currentHour += chars[1];
                } else {
                    currentHour += chars[0];
                }

                chars = activity.timeSpinner.getSelectedItem().toString().toCharArray();
                String selectedTime = "";
                // Takes the slot's starting hour before the dash, so "16-18" gives 16 and "9-12"
                // gives 9. The one-digit case goes through toPersianDigits before it is parsed.
                if (chars[2] == '-') {
                    selectedTime += chars[0];
                    selectedTime += chars[1];
                } else {
                    selectedTime += chars[0];
                    selectedTime = NumberFormatter.toPersianDigits(selectedTime);
                }

                int nowTimeHour = Integer.parseInt(currentHour);
                int selectTimeHour = Integer.parseInt(selectedTime);
                // Both dates are compared as numbers formed by removing their slashes.
                int today = Integer.parseInt(activity.todayDate.replace("/", ""));
                int selectedDay = Integer.parseInt(activity.selectedDate.replace("/", ""));

                Log.i("lksldjfljl", today + " " + selectedDay);
                Log.i("lksldjfljl", activity.todayDate + " " + activity.selectedDate);

                // On a different day the hour is ignored. A later day stores the slot, and in
                // either case the method returns without a toast.
                if (!activity.todayDate.equals(activity.selectedDate)) {
                    if (selectedDay > today) {
                        activity.deliveryTime = this.activity.timeSpinner.getSelectedItem().toString();
                    }
                    return;
                } else if (nowTimeHour != selectTimeHour) {
                    if (nowTimeHour > selectTimeHour) {
                        toast = Toast.makeText(activity, "در این ساعت قادر به رزرو محصول نمی باشید.زمان رزرو گذشته است", Toast.LENGTH_SHORT);
                    } else {
                        activity.deliveryTime = this.activity.timeSpinner.getSelectedItem().toString();
                        return;
                    }
                } else {
                    toast = Toast.makeText(activity, "در این ساعت قادر به رزرو محصول نمی باشید.زمان رزرو گذشته است", Toast.LENGTH_SHORT);
                }
            }
        }
        else
        {
            toast = Toast.makeText(activity, "لطفا تاریخ را انتخاب کنید", Toast.LENGTH_SHORT);
        }

        toast.show();
        activity.deliveryTime = "";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
