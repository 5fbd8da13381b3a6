package com.app.javad.minapp;

import b.a.a.c.b_2;

import java.util.Calendar;

class AtleyehDateSetListener implements b_2 {
	final DatePickerClickListener owner;

	AtleyehDateSetListener(DatePickerClickListener holder) {
		owner = holder;
	}

	/**
	 * Stores the picked date in the helper first, so getFormattedDate reflects it before the text
	 * goes to owner.date and the field.
	 */
	public void a(int viewIndex, Calendar calendar, int yearNew, int monthOfYearNew, int dayOfMonthNew) {
		owner.owner.datePicker.setDate(yearNew, monthOfYearNew, dayOfMonthNew);
		owner.owner.date = owner.owner.datePicker.getFormattedDate();
		owner.dateField.setText(owner.owner.date);
	}
}
