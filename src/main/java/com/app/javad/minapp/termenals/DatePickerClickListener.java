package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;

import com.app.javad.minapp.R;

class DatePickerClickListener implements View.OnClickListener {
    final TextView dateView;
    final termenal_mabda_maghsad activity;

    DatePickerClickListener(termenal_mabda_maghsad termenal_mabda_maghsad_ref, TextView dateView) {
        this.activity = termenal_mabda_maghsad_ref;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        b.a.a.a_2.a_3 datePicker = new b.a.a.a_2.a_3();
        datePicker.a(R.style.DialogTheme);
        datePicker.a(true);
        // A new reference date is made on each click and kept on the activity. DatePickedListener
        // checks the pick against it, so it must be set before the picker opens.
        activity.peymentActivityRef = new SelectedDate();
        // b(), g() and h() are used as year, month and day.
        datePicker.a(activity.peymentActivityRef.b(), activity.peymentActivityRef.g(), activity.peymentActivityRef.h());
        datePicker.a(new DatePickedListener(this)).a(activity.getSupportFragmentManager(), "");
    }
}
