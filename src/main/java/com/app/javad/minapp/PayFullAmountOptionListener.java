/*
 * Updates the nahveh_pardakht screen when this payment option changes. When checked, G.fullAmount
 * is shown as the maximum and added to G.baseFare for the total, the four other payment boxes are
 * unchecked and the factor layout is shown. When unchecked, the amount counts as zero, the same
 * four boxes are unchecked and the factor layout is hidden.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.CompoundButton;

class PayFullAmountOptionListener implements CompoundButton.OnCheckedChangeListener {
    final nahveh_pardakht owner;

    PayFullAmountOptionListener(nahveh_pardakht owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            owner.selectedSlot = "";
            owner.timeLayout.setVisibility(View.VISIBLE);
            // G.fullAmount must parse as an int, or NumberFormatException is thrown before any box
            // or layout changes.
            owner.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(G.fullAmount))) + " تومان");

            this.owner.totalAmount = String.valueOf(G.baseFare + Integer.parseInt(G.fullAmount));
            this.owner.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(this.owner.totalAmount))) + " تومان");
            // Each box is set to false. Its own change listener runs only if that box was checked
            // before.
            this.owner.onlinePayCheckBox.setChecked(false);
            this.owner.cashPayCheckBox.setChecked(false);
            this.owner.posPayCheckBox.setChecked(false);
            this.owner.inPersonCheckBox.setChecked(false);
            this.owner.factorLayout.setVisibility(View.VISIBLE);
        } else {
            owner.selectedSlot = "";
            owner.timeLayout.setVisibility(View.VISIBLE);

            // The string "0" parses to 0, so the maximum shows zero and the total below comes from
            // G.baseFare alone.
            owner.maxAmountText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt("0"))) + " تومان");

            this.owner.totalAmount = String.valueOf(G.baseFare + Integer.parseInt("0"));
            this.owner.totalFactorText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(this.owner.totalAmount))) + " تومان");
            // Both branches clear the same four boxes, so each of them ends up unchecked whichever
            // way this option moves.
            this.owner.onlinePayCheckBox.setChecked(false);
            this.owner.cashPayCheckBox.setChecked(false);
            this.owner.posPayCheckBox.setChecked(false);
            this.owner.inPersonCheckBox.setChecked(false);
            // GONE also frees the factor layout's space in the parent layout, not just its pixels.
            this.owner.factorLayout.setVisibility(View.GONE);
        }
    }
}
