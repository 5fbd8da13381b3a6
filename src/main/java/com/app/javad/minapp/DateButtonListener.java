package com.app.javad.minapp;

import android.view.View;

import b.a.a.a_2;

class DateButtonListener implements View.OnClickListener {

    final nahveh_pardakht activity;

    DateButtonListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a_2.a_3 cdp = new a_2.a_3();
        cdp.a(R.style.DialogTheme);
        cdp.a(true);
        // A fresh helper on each click. The picker opens on its year, month and day, and
        // DatePickedListener writes the pick into it.
        activity.dateHelper = new DateTimeHelper();
        cdp.a(activity.dateHelper.getYear(), activity.dateHelper.getMonth(), activity.dateHelper.getDay());
        cdp.a(new DatePickedListener(this)).a(activity.getSupportFragmentManager(), "");
    }
}
