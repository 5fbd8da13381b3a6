/*
 * Keeps the six choice flags on the atleyeh activity consistent with a check on the first option.
 * When its box is checked, the listener clears five sibling checkboxes and writes the flags so
 * that choice 1 is the only one marked.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Makes the first option exclusive: unchecks the others and selects choice 1.
 */
class Choice1CheckListener implements CompoundButton.OnCheckedChangeListener {

    final atleyeh activity;
    final CheckBox checkBox1;
    final CheckBox checkBox2;
    final CheckBox checkBox3;
    final CheckBox checkBox4;
    final CheckBox checkBox5;


    Choice1CheckListener(atleyeh activity, CheckBox checkBox1, CheckBox checkBox2,
                          CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5) {
        this.activity = activity;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a check reacts. An uncheck, including one caused by a sibling clearing this box,
        // leaves every flag as it was.
        if (isChecked) {

            // Each setChecked(false) may fire that box's own listener with isChecked false. The
            // Choice listeners shown ignore that case.
            checkBox1.setChecked(false);
            checkBox2.setChecked(false);
            checkBox3.setChecked(false);
            checkBox4.setChecked(false);
            checkBox5.setChecked(false);
            // Six flags are written against five boxes, so afterwards exactly one flag holds 1.
            activity.choice1Selected = 1;
            activity.choice2Selected = 0;
            activity.choice3Selected = 0;
            activity.choice4Selected = 0;
            activity.choice5Selected = 0;
            activity.choice6Selected = 0;
        }
    }
}
