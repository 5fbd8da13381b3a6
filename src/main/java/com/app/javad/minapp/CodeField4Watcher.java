package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;

/**
 * Code field 4: once filled, the focus moves on to field 3.
 */
class CodeField4Watcher extends CodeFieldWatcher {
    CodeField4Watcher(dialog_set_code_falsazi dialog, TextInputEditText next) {
        super(dialog, next);
    }
}
