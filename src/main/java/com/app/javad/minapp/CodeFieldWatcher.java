package com.app.javad.minapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Moves the focus on to the next view once a code field holds its one character. The fields are
 * typed from the sixth to the first; the first hands on to the send button.
 */
class CodeFieldWatcher implements TextWatcher {
    final dialog_set_code_falsazi dialog;
    final View next;

    CodeFieldWatcher(dialog_set_code_falsazi dialog, View next) {
        this.dialog = dialog;
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1) {
            next.requestFocus();
        }
    }
}
