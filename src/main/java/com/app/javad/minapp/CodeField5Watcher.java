package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;

/**
 * Code field 5: once filled, the focus moves on to field 4.
 */
class CodeField5Watcher extends CodeFieldWatcher {
    CodeField5Watcher(dialog_set_code_falsazi dialog, TextInputEditText next) {
        super(dialog, next);
    }
}
