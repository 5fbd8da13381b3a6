/*
 * Keeps choice 5 exclusive among six options. When its box becomes checked, the listener unchecks
 * its five stored boxes and writes choice5Selected = 1 to the owner, resetting the other five
 * flags to 0.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class Choice5CheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox thirdBox;
    final CheckBox fifthBox;
    final CheckBox firstBox;
    final CheckBox fourthBox;
    final CheckBox secondBox;
    final atleyeh owner;

    /**
     * The caller decides which five boxes get cleared on check; if the listener's own box were
     * among them, it would be unchecked as soon as it was ticked.
     */
    Choice5CheckListener(atleyeh screen, CheckBox first, CheckBox second, CheckBox third, CheckBox fourth, CheckBox fifth) {
        owner = screen;
        firstBox = first;
        secondBox = second;
        thirdBox = third;
        fourthBox = fourth;
        fifthBox = fifth;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the checked state is handled; clearing the box keeps choice5Selected at 1.
        if (isChecked) {
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
            this.thirdBox.setChecked(false);
            this.fourthBox.setChecked(false);
            this.fifthBox.setChecked(false);
            this.owner.choice1Selected = 0;
            this.owner.choice2Selected = 0;
            this.owner.choice3Selected = 0;
            this.owner.choice4Selected = 0;
            this.owner.choice5Selected = 1;
            this.owner.choice6Selected = 0;
        }
    }
}
