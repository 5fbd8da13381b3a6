/*
 * Unchecks the activity's cashPayCheckBox whenever the box it listens to becomes checked.
 * Unchecking the box leaves the other one alone.
 */
package com.app.javad.minapp;

import android.widget.CompoundButton;

class MutualCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final nahveh_pardakht activity;

    MutualCheckChangeListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.cashPayCheckBox.setChecked(false);
        }
    }
}
