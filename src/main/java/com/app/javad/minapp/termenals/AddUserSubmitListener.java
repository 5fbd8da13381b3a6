/*
 * Checks the add-passenger form when its submit button is clicked. If all checks pass, it inserts
 * the name, family and phone text as a new row of tbl_termenal_mosafer through the shared database
 * in G. Checks run in order (name, family, phone, then the phone's shape) and stop at the first
 * failure by setting an error on that field. The activity is used only as the context for the
 * success toast.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddUserSubmitListener implements View.OnClickListener {
    final termenal_add_user activity;
    final EditText nameInput;
    final EditText familyInput;
    final EditText phoneInput;

    AddUserSubmitListener(termenal_add_user activity, EditText nameInput, EditText familyInput, EditText phoneInput) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.familyInput = familyInput;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onClick(View v) {
        // An empty field gets an error and is made focusable, and the fields after it are not
        // checked until it is filled.
        if (this.nameInput.getText().toString().length() <= 0) {
            this.nameInput.setError("نام خود را وارد کنید");
            this.nameInput.setFocusable(true);
        } else if (this.familyInput.getText().toString().length() <= 0) {
            this.familyInput.setError("نام خانوادگی خود را وارد کنید");
            this.familyInput.setFocusable(true);
        } else if (this.phoneInput.getText().toString().length() <= 0) {
            this.phoneInput.setError("شماره تماس خود را وارد کنید");
            this.phoneInput.setFocusable(true);
        } else {
            String phone = this.phoneInput.getText().toString();
            char[] phoneChars = phone.toCharArray();
            // The phone must start with "09", so "0912..." passes while "9121..." or "1" fails;
            // testing the length first keeps a one-character entry from reading index 1.
            if (phoneChars.length < 2 || phoneChars[0] != '0' || phoneChars[1] != '9') {
                this.phoneInput.setError("لطفا شماره موبایل را درست وارد کنید");
                return;
            }

            // Once the prefix passes, exactly 11 characters are required, for example
            // "09123456789".
            if (phone.length() != 11) {
                this.phoneInput.setError("لطفا شماره موبایل را درست وارد کنید");
                return;
            }

            if (this.phoneInput.getText().toString().length() <= 0) {
                this.phoneInput.setError("شماره تماس خود را وارد کنید");
                this.phoneInput.setFocusable(true);
            } else {
                // The three values are bound to the placeholders as arguments rather than spliced
                // into the SQL text.
                String query = "INSERT INTO tbl_termenal_mosafer(name,family,tell) VALUES(?,?,?)";
                com.app.javad.minapp.G.database.execSQL(query, new Object[]{
                        this.nameInput.getText().toString(),
                        this.familyInput.getText().toString(),
                        this.phoneInput.getText().toString()});
                // The fields are left filled after a successful insert.
                Toast.makeText(this.activity, "کاربر با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
            }
        }
    }
}
