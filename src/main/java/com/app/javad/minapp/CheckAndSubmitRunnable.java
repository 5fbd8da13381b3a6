/*
 * Run against the payment screen reached through owner.activity, it decides how to continue
 * checkout. An empty discount field stores the literal string "null" as the code, then either
 * starts the online payment or submits the order. A non-empty field is validated first.
 */
package com.app.javad.minapp;

class CheckAndSubmitRunnable implements Runnable {
    final FactorCountCallback owner;

    CheckAndSubmitRunnable(FactorCountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.discountCodeEdit.getText().toString().equals("")) {
            // This is the four-letter string "null", not a null reference, and submitOrder
            // receives the same text.
            owner.activity.discountCode = "null";
            if (owner.activity.onlinePayCheckBox.isChecked()) {
                owner.activity.startZarinpalPayment();
            } else {
                owner.activity.submitOrder(owner.activity.discountCode, "null");
            }
        } else {
            // A non-empty code goes to checkDiscountCode instead of submitting directly.
            owner.activity.checkDiscountCode(owner.activity.discountCodeEdit.getText().toString());
        }
    }
}
