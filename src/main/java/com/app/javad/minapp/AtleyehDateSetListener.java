/*
 * Receives the date chosen in the dialog opened by DatePickerClickListener. It stores that date in
 * the activity's DateTimeHelper, keeps the formatted string in atleyeh.date and shows it in the
 * field that was clicked.
 */
package com.app.javad.minapp;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import java.util.Calendar;

class AtleyehDateSetListener implements DateSetListener {
	final DatePickerClickListener owner;

	AtleyehDateSetListener(DatePickerClickListener holder) {
		owner = holder;
	}

	public void onDateSet(int viewIndex, Calendar calendar, int yearNew, int monthOfYearNew, int dayOfMonthNew) {
		// setDate runs before getFormattedDate, so the text written below comes from the picked
		// day.
		owner.owner.datePicker.setDate(yearNew, monthOfYearNew, dayOfMonthNew);
		owner.owner.date = owner.owner.datePicker.getFormattedDate();
		owner.dateField.setText(owner.owner.date);
	}
}
