/*
 * Keeps a button's enabled state equal to a check box's checked state. Checking the box enables
 * the button and unchecking disables it, on every change.
 */
package com.app.javad.minapp;

import android.widget.Button;
import android.widget.CompoundButton;

class ToggleEnableListener implements CompoundButton.OnCheckedChangeListener {

    final nahveh_pardakht activity;
    final Button button;

    ToggleEnableListener(nahveh_pardakht activity, Button button) {
        super();
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        button.setEnabled(isChecked);
    }
}
