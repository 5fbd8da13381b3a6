/*
 * Keeps choice 3 exclusive among six options. When its box turns checked, the listener clears the
 * five boxes it holds and sets the owner's choice3Selected to 1, with the other five flags at 0.
 */
package com.app.javad.minapp;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class Choice3CheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox secondBox;
    final CheckBox thirdBox;
    final CheckBox firstBox;
    final CheckBox fifthBox;
    final CheckBox fourthBox;
    final atleyeh owner;

    /**
     * The five boxes passed in are the ones cleared on check, so the caller picks which boxes
     * these are; passing this listener's own box would uncheck it right away.
     */
    Choice3CheckListener(atleyeh screen, CheckBox first, CheckBox second, CheckBox third, CheckBox fourth, CheckBox fifth) {
        owner = screen;
        firstBox = first;
        secondBox = second;
        thirdBox = third;
        fourthBox = fourth;
        fifthBox = fifth;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only a check acts; unchecking this box leaves choice3Selected at 1.
        if (isChecked) {
            this.firstBox.setChecked(false);
            this.secondBox.setChecked(false);
            this.thirdBox.setChecked(false);
            this.fourthBox.setChecked(false);
            this.fifthBox.setChecked(false);
            this.owner.choice1Selected = 0;
            this.owner.choice2Selected = 0;
            this.owner.choice3Selected = 1;
            this.owner.choice4Selected = 0;
            this.owner.choice5Selected = 0;
            this.owner.choice6Selected = 0;
        }
    }
}
