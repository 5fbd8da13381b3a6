/*
 * Updates the nahveh_pardakht screen when this payment box changes. When checked, G.fullAmount is
 * shown as the maximum and added to G.baseFare for the total, and the four other payment boxes are
 * unchecked. When unchecked, the amount counts as zero, so the total is G.baseFare alone.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.CompoundButton;

class PayFullAmountCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final nahveh_pardakht owner;

    PayFullAmountCheckedListener(nahveh_pardakht owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            owner.selectedSlot = "";
            owner.timeLayout.setVisibility(View.VISIBLE);
            // G.fullAmount must parse as an int, or NumberFormatException is thrown before
            // totalAmount or any box changes.
            owner.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(G.fullAmount))) + " تومان");

            this.owner.totalAmount = String.valueOf(G.baseFare + Integer.parseInt(G.fullAmount));
            this.owner.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(this.owner.totalAmount))) + " تومان");
            // CompoundButton.setChecked calls a box's change listener only if its state actually
            // changes, so only boxes that were checked react here.
            this.owner.placePayCheckBox.setChecked(false);
            this.owner.cashPayCheckBox.setChecked(false);
            this.owner.posPayCheckBox.setChecked(false);
            this.owner.inPersonCheckBox.setChecked(false);
        } else {
            owner.selectedSlot = "";
            owner.timeLayout.setVisibility(View.VISIBLE);
            // The string "0" parses to 0, so the maximum shows zero and the total comes from
            // G.baseFare alone.
            owner.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt("0"))) + " تومان");

            this.owner.totalAmount = String.valueOf(G.baseFare + Integer.parseInt("0"));
            this.owner.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(this.owner.totalAmount))) + " تومان");
        }
    }
}
