package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;

/**
 * Code field 2: once filled, the focus moves on to field 1.
 */
class CodeField2Watcher extends CodeFieldWatcher {
    CodeField2Watcher(dialog_set_code_falsazi dialog, TextInputEditText next) {
        super(dialog, next);
    }
}
