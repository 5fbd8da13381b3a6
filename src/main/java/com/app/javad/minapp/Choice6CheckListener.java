/*
 * Keeps choice 6 exclusive among six options. A check on its box unchecks the five boxes held here
 * and leaves choice6Selected as the owner's only flag at 1, with choices 1 to 5 at 0.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class Choice6CheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox thirdBox;
    final CheckBox fifthBox;
    final atleyeh owner;
    final CheckBox firstBox;
    final CheckBox fourthBox;
    final CheckBox secondBox;

    /**
     * The five boxes given here are the ones unchecked on every check of this listener's box, so
     * that box must not be passed among them.
     */
    Choice6CheckListener(atleyeh screen, CheckBox first, CheckBox second, CheckBox third, CheckBox fourth, CheckBox fifth) {
        owner = screen;
        firstBox = first;
        secondBox = second;
        thirdBox = third;
        fourthBox = fourth;
        fifthBox = fifth;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // An uncheck is ignored, so choice6Selected remains 1 after the user clears this box.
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
            this.owner.choice5Selected = 0;
            this.owner.choice6Selected = 1;
        }
    }
}
