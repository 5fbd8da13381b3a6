/*
 * Validates a registration form on click, checking name, family name and phone in that order. It
 * stops at the first failure and puts an error on that field. Only when all three pass does it
 * call the owner's registerUser with the field texts.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.EditText;

class RegisterClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // length counts characters: name and family name need at least 2 and the phone at least
        // 11. For example, a 10-character phone shows the phone error and nothing is sent.
        if (this.nameField.length() < 2)
            nameField.setError("نام خود را وارد کنید");
        else if (familyField.length() < 2)
            familyField.setError("نام خانوادگی را وارد کنید");
        else if (tellField.length() < 11)
            tellField.setError("شماره موبایل خود را درست وارد کنید");

        else {
            // The username and password passed on are both the phone field's text.
            String username = tellField.getText().toString();
            String password = tellField.getText().toString();
             owner.registerUser(nameField.getText().toString(), familyField.getText().toString(), tellField.getText().toString(), username, password, "12254", "2244");
        }
    }

    final insert_user owner;
    final EditText nameField;
    final EditText tellField;
    final EditText familyField;

    RegisterClickListener(insert_user owner, EditText name, EditText family, EditText tell) {
        this.owner = owner;
        this.nameField = name;
        this.familyField = family;
        this.tellField = tell;
    }
}
