package com.app.javad.minapp;

import android.widget.Button;

/**
 * Code field 1, the last one typed: once filled, the focus moves on to the send button.
 */
class CodeField1Watcher extends CodeFieldWatcher {
    CodeField1Watcher(dialog_set_code_falsazi dialog, Button next) {
        super(dialog, next);
    }
}
