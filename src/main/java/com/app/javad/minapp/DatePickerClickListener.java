package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;

import com.alirezaafkar.sundatepicker.DatePicker;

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
		DatePicker.Builder cdp = new DatePicker.Builder();
		cdp.theme(R.style.DialogTheme);
		cdp.future(true);
		owner.datePicker = new DateTimeHelper();
		cdp.date(owner.datePicker.getYear(), owner.datePicker.getMonth(), owner.datePicker.getDay());
		cdp.build(new AtleyehDateSetListener(this)).show(owner.getSupportFragmentManager(), "");
	}
}
