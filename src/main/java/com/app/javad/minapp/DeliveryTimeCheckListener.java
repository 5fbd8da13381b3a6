/*
 * Switches nahveh_pardakht between the all-day delivery option and a chosen time slot. Checking
 * sets deliveryTime to "00-24", hides timeLayout and unchecks all four payment boxes. Unchecking
 * shows timeLayout again and clears deliveryTime, so TimeSpinnerListener must supply a slot. In
 * both states the max amount shows zero and totalAmount is G.cartTotal plus zero, shown in
 * totalFactorText with separators and Persian digits.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.CompoundButton;

class DeliveryTimeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final nahveh_pardakht activity;

    DeliveryTimeCheckListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            activity.deliveryTime = "00-24";
            activity.timeLayout.setVisibility(View.GONE);
            activity.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt("0")))+" تومان");
            // totalAmount is kept as a String and parsed back on the next line for display.
            activity.totalAmount = String.valueOf(G.cartTotal + Integer.parseInt("0"));
            activity.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(activity.totalAmount)))+" تومان");
            activity.placePayCheckBox.setChecked(false);
            activity.cashPayCheckBox.setChecked(false);
            activity.posPayCheckBox.setChecked(false);
            activity.onlinePayCheckBox.setChecked(false);
        }else {
            activity.timeLayout.setVisibility(View.VISIBLE);
            activity.deliveryTime = "";
            activity.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt("0")))+" تومان");
            activity.totalAmount = String.valueOf(G.cartTotal + Integer.parseInt("0"));
            activity.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(activity.totalAmount)))+" تومان");
        }
    }
}
