package com.app.javad.minapp;

import android.widget.CompoundButton;

class MutualCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final nahveh_pardakht activity;

    MutualCheckChangeListener(nahveh_pardakht nahvehPardakht) {
        this.activity = nahvehPardakht;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.activity.cashPayCheckBox.setChecked(false);
        }
    }
}
