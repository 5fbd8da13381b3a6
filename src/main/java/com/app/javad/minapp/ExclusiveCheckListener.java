/*
 * Makes a payment option exclusive with the owner's POS check box. Checking the watched option
 * unchecks posPayCheckBox, while unchecking it changes nothing.
 */
package com.app.javad.minapp;

import android.widget.CompoundButton;

class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    final nahveh_pardakht owner;


    ExclusiveCheckListener(nahveh_pardakht owner) {
        this.owner = owner;


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.posPayCheckBox.setChecked(false);

        }
    }
}
