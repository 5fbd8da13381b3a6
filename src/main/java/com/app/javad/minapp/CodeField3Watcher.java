package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;

/**
 * Code field 3: once filled, the focus moves on to field 2.
 */
class CodeField3Watcher extends CodeFieldWatcher {
    CodeField3Watcher(dialog_set_code_falsazi dialog, TextInputEditText next) {
        super(dialog, next);
    }
}
