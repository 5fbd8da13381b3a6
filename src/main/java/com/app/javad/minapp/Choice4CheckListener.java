/*
 * Keeps choice 4 exclusive among six options. On a check, the listener unchecks the five boxes it
 * was given and records choice4Selected as the only flag set to 1; the other five become 0.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class Choice4CheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox secondBox;
    final CheckBox thirdBox;
    final CheckBox fifthBox;
    final CheckBox firstBox;
    final CheckBox fourthBox;
    final atleyeh owner;

    /**
     * These boxes are cleared whenever this listener's own box becomes checked, so the caller must
     * not include that box among them.
     */
    Choice4CheckListener(atleyeh screen, CheckBox first, CheckBox second, CheckBox third, CheckBox fourth, CheckBox fifth) {
        this.owner = screen;
        this.firstBox = first;
        this.secondBox = second;
        this.thirdBox = third;
        this.fourthBox = fourth;
        this.fifthBox = fifth;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking does nothing here, so the owner's flags still show choice 4 after the user
        // clears it.
        if (isChecked) {
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
            this.thirdBox.setChecked(false);
            this.fourthBox.setChecked(false);
            this.fifthBox.setChecked(false);
            this.owner.choice1Selected = 0;
            this.owner.choice2Selected = 0;
            this.owner.choice3Selected = 0;
            this.owner.choice4Selected = 1;
            this.owner.choice5Selected = 0;
            this.owner.choice6Selected = 0;
        }
    }
}
