/*
 * Click listener on the ceremony date field that opens a themed date-picker dialog that allows
 * future dates. The dialog is preset to the year, month and day of a new DateTimeHelper, and the
 * chosen date goes to AtleyehDateSetListener.
 */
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

	public void onClick(View v) {
		DatePicker.Builder builder = new DatePicker.Builder();
		builder.theme(R.style.DialogTheme);
		builder.future(true);
		// Each click replaces the activity's datePicker, and AtleyehDateSetListener later writes
		// the picked date into this same instance.
		owner.datePicker = new DateTimeHelper();
		builder.date(owner.datePicker.getYear(), owner.datePicker.getMonth(), owner.datePicker.getDay());
		builder.build(new AtleyehDateSetListener(this)).show(owner.getSupportFragmentManager(), "");
	}
}
