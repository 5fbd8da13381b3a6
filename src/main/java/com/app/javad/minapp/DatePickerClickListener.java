package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;

import b.a.a.a_2;

class DatePickerClickListener implements View.OnClickListener {
	final atleyeh owner;
	final EditText dateField;

	DatePickerClickListener(atleyeh activity, EditText field) {
		owner = activity;
		dateField = field;
	}

	/**
	 * A fresh DateTimeHelper on each click makes the picker open at that helper's year, month and
	 * day, not at the last pick.
	 */
	public void onClick(View v) {
		a_2.a_3 cdp = new a_2.a_3();
		cdp.a(R.style.DialogTheme);
		cdp.a(true);
		owner.datePicker = new DateTimeHelper();
		cdp.a(owner.datePicker.getYear(), owner.datePicker.getMonth(), owner.datePicker.getDay());
		cdp.a(new AtleyehDateSetListener(this)).a(owner.getSupportFragmentManager(), "");
	}
}
