/*
 * Resend handler for the six-field code entry of dialog_set_code_falsazi. A tap empties all six
 * digit fields. It then asks the dialog to request a new code for the chosen phone and name, and
 * restarts the dialog's countdown.
 */
package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;
import android.view.View;

class ClearFieldsClickListener implements View.OnClickListener {
    final dialog_set_code_falsazi dialog;
    final TextInputEditText codeDigit1;
    final TextInputEditText codeDigit2;
    final TextInputEditText codeDigit3;
    final TextInputEditText codeDigit4;
    final TextInputEditText codeDigit5;
    final TextInputEditText codeDigit6;

    ClearFieldsClickListener(dialog_set_code_falsazi dialog, TextInputEditText codeDigit1, TextInputEditText codeDigit2, TextInputEditText codeDigit3, TextInputEditText codeDigit4, TextInputEditText codeDigit5, TextInputEditText codeDigit6) {
        this.dialog = dialog;
        this.codeDigit1 = codeDigit1;
        this.codeDigit2 = codeDigit2;
        this.codeDigit3 = codeDigit3;
        this.codeDigit4 = codeDigit4;
        this.codeDigit5 = codeDigit5;
        this.codeDigit6 = codeDigit6;
    }

    @Override
    public void onClick(View v) {
        // All six fields are emptied first, so digits typed for the earlier code are not left in
        // place for the new one.
        codeDigit1.setText("");
        codeDigit2.setText("");
        codeDigit3.setText("");
        codeDigit4.setText("");
        codeDigit5.setText("");
        codeDigit6.setText("");
        String phone, name;
        // When loginUserCheck is 0 the phone comes from the dialog. Otherwise it is the first
        // entry of G.itemDataList, which must then be non-empty.
        if (dialog.loginUserCheck == 0) {
            phone = dialog.sentTell;
            name = dialog.firstName;
        } else {
            phone = G.itemDataList.get(0).tell;
            // The name comes from dialog.firstName in both branches; only the source of the phone
            // differs.
            name = dialog.firstName;
        }

        // requestCode runs before startCountdown, so the countdown begins only after the request
        // has been issued.
        dialog.requestCode(phone, name);
        dialog.startCountdown();
    }
}
