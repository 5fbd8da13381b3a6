/*
 * Keeps a button's enabled state equal to a compound button's checked state. Checking enables the
 * button and unchecking disables it, on every toggle and not only the first.
 */
package com.app.javad.minapp;

import android.widget.Button;
import android.widget.CompoundButton;

class ButtonEnableListener implements CompoundButton.OnCheckedChangeListener {

    final insert_user owner;
    final Button button;

    ButtonEnableListener(insert_user owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }


    }
}
