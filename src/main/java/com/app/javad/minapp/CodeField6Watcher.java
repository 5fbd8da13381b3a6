package com.app.javad.minapp;

import android.support.design.widget.TextInputEditText;

/**
 * Code field 6: once filled, the focus moves on to field 5.
 */
class CodeField6Watcher extends CodeFieldWatcher {
    CodeField6Watcher(dialog_set_code_falsazi dialog, TextInputEditText next) {
        super(dialog, next);
    }
}
