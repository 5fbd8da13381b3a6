/*
 * Keeps a check box enabled only while a compound button is checked. Each toggle sets the check
 * box's enabled state to the new checked value. Disabling it does not change the check box's own
 * checked state.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckBoxEnableListener implements CompoundButton.OnCheckedChangeListener {

    final CheckBox checkBox;
    final insert_user owner;

    CheckBoxEnableListener(insert_user owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBox.setEnabled(true);
        } else {
            checkBox.setEnabled(false);
        }

    }
}
