package com.app.javad.minapp;

/**
 * With an empty discount code, starts online payment if that box is checked, otherwise submits
 * with the literal "null".
 */
class CheckAndSubmitRunnable implements Runnable {
    final FactorCountCallback owner;

    CheckAndSubmitRunnable(FactorCountCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.discountCodeEdit.getText().toString().equals("")) {
            owner.activity.defaultCode = "null";
            if (owner.activity.onlinePayCheckBox.isChecked()) {
                owner.activity.startZarinpalPayment();
            } else {
                owner.activity.submitOrder(owner.activity.defaultCode, "null");
            }
        } else {
            // A non-empty code goes to fetchUserInfo instead of submitting directly.
            owner.activity.fetchUserInfo(owner.activity.discountCodeEdit.getText().toString());
        }
    }
}
