/*
 * Keeps a button's enabled state equal to a checkbox's state: checking the box enables the button
 * given at construction, and unchecking disables it again.
 */
package com.app.javad.minapp.termenals;

import android.widget.Button;
import android.widget.CompoundButton;

class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    Button button;
    TermsCheckedListener(peyment_termenal peymentActivity, Button btnNext){
        this.peymentActivity=peymentActivity;
        button=btnNext;
    }
    final peyment_termenal peymentActivity;
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both branches are needed; without the else, unticking the box would leave the button
        // enabled.
        if (isChecked == true) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }
}
