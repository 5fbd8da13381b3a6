package com.app.javad.minapp;

import android.widget.Button;
import android.widget.CompoundButton;

/**
 * Keeps the button enabled exactly while the compound button is checked; unchecking disables it
 * again.
 */
class ToggleEnableListener implements CompoundButton.OnCheckedChangeListener {

    final nahveh_pardakht activity;
    final Button button;

    ToggleEnableListener(nahveh_pardakht activity, Button button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        Button button1;
        if (flag) {
            button1 = button;
            flag = true;
        } else {
            button1 = button;
            flag = false;
        }
        button1.setEnabled(flag);
    }
}
