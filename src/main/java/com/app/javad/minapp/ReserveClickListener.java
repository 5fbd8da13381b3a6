/*
 * Click listener on the reserve button that checks the form in a fixed order: a mobile of exactly
 * 11 characters, then a non-empty date, name, family and address. At the first failure it sets an
 * error on that field and returns. If all six ceremony boxes are unchecked, it shows a toast
 * instead. Only when every check passes does it call atleyeh.insertGarardad with the typed text,
 * fixed "000" fillers and the activity's six choice flags.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

class ReserveClickListener implements View.OnClickListener {
	final atleyeh owner;
	final EditText mobileInput;
	final EditText dateInput;
	final EditText nameInput;
	final EditText familyInput;
	final EditText addressInput;
	final CheckBox aghdBox;
	final CheckBox tavalodBox;
	final CheckBox mazhabiBox;
	final CheckBox daminarBox;
	final CheckBox hemayeshBox;
	final CheckBox arosiBox;

	ReserveClickListener(atleyeh activity, EditText mobile, EditText date, EditText name,
						 EditText family, EditText address, CheckBox chAghd,
						 CheckBox chTavalod, CheckBox chMazhabi, CheckBox chDaminar,
						 CheckBox chHemayesh, CheckBox chArosi) {
		owner = activity;
		mobileInput = mobile;
		dateInput = date;
		nameInput = name;
		familyInput = family;
		addressInput = address;
		aghdBox = chAghd;
		tavalodBox = chTavalod;
		mazhabiBox = chMazhabi;
		daminarBox = chDaminar;
		hemayeshBox = chHemayesh;
		arosiBox = chArosi;
	}

	public void onClick(View v) {
		// Only the length is tested here: any 11 characters pass, while 10 or 12 fail. An empty
		// field also fails here, with the same message.
		if (mobileInput.getText().length() != 11) {
			mobileInput.setError(  "شماره موبایل را وارد کنید");
			mobileInput.setFocusable(true);
			return;
		}
		// Date, name, family and address must be non-empty. Text made only of spaces still passes,
		// because it is not trimmed.
		if (dateInput.getText().toString().equals("")) {
			dateInput.setError("تاریخ مراسم را وارد کنید");
			dateInput.setFocusable(true);
			return;
		}
		if (nameInput.getText().toString().equals("")) {
			nameInput.setError("نام خود را وارد کنید");
			nameInput.setFocusable(true);
			return;
		}
		if (familyInput.getText().toString().equals("")) {
			familyInput.setError("نام خانوادگی را وارد کنید");
			familyInput.setFocusable(true);
			return;
		}
		if (addressInput.getText().toString().equals("")) {
			addressInput.setError("آدرس را وارد کنید");
			addressInput.setFocusable(true);
			return;
		}
		// The checkbox states are tested only to refuse an empty selection. The flags sent below
		// are read from the activity's choice1..6 fields, not from these boxes.
		if (!aghdBox.isChecked() && !tavalodBox.isChecked() && !mazhabiBox.isChecked()
				&& !daminarBox.isChecked() && !hemayeshBox.isChecked() && !arosiBox.isChecked()) {
			Toast.makeText(owner, "لطفا یکی از مراسمات را انتخاب کنید", Toast.LENGTH_SHORT).show();
			return;
		}
		// The arguments follow insertGarardad's parameter order, so the flags go as arosi, aghd,
		// tavalod, mazhabi, saminar, hemayesh (choice1 to choice6).
		owner.insertGarardad(
				mobileInput.getText().toString(),
				dateInput.getText().toString(),
				"000",
				"000",
				nameInput.getText().toString(),
				familyInput.getText().toString(),
				"000",
				"000",
				"000",
				addressInput.getText().toString(),
				"000",
				owner.choice1Selected,
				owner.choice2Selected,
				owner.choice3Selected,
				owner.choice4Selected,
				owner.choice5Selected,
				owner.choice6Selected
		);
	}
}
