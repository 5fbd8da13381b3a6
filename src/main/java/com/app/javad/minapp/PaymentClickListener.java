/*
 * Checks the payment screen before an order goes on. At least one payment box must be checked. If
 * the place-pay box is checked, cash or POS must be checked as well. A send date must be chosen.
 * Only then does it ask for the factor count of the first cart item's store on that date.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.Toast;

class PaymentClickListener implements View.OnClickListener {

    final nahveh_pardakht activity;

    PaymentClickListener(nahveh_pardakht activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.onlinePayCheckBox.isChecked() && !activity.placePayCheckBox.isChecked() && !activity.cashPayCheckBox.isChecked() && !activity.posPayCheckBox.isChecked() && !activity.inPersonCheckBox.isChecked()) {
            Toast.makeText(activity, "\u0644\u0637\u0641\u0627 \u06CC\u06A9\u06CC \u0627\u0632 \u0631\u0648\u0634 \u0647\u0627\u06CC \u067E\u0631\u062F\u0627\u062E\u062A \u0631\u0627 \u0627\u0646\u062A\u062E\u0627\u0628 \u06A9\u0646\u06CC\u062F", Toast.LENGTH_SHORT).show();
        } else if (activity.placePayCheckBox.isChecked() && !activity.cashPayCheckBox.isChecked() && !activity.posPayCheckBox.isChecked()) {
            Toast.makeText(activity, "\u0644\u0637\u0641\u0627 \u06CC\u06A9\u06CC \u0627\u0632 \u0631\u0648\u0634 \u0647\u0627\u06CC \u067E\u0631\u062F\u0627\u062E\u062A \u0631\u0627 \u0627\u0646\u062A\u062E\u0627\u0628 \u06A9\u0646\u06CC\u062F", Toast.LENGTH_SHORT).show();
        } else if (activity.sendDate == null) {
            Toast.makeText(activity, "\u0644\u0637\u0641\u0627 \u062A\u0627\u0631\u06CC\u062E \u0627\u0631\u0633\u0627\u0644 \u0631\u0627 \u0627\u0646\u062A\u062E\u0627\u0628 \u06A9\u0646\u06CC\u062F", Toast.LENGTH_SHORT).show();
        } else {
            // The cart must not be empty here; a date such as "a/b/c" is sent as "a-b-c".
            activity.fetchFactorCount(G.cartItems.get(0).storeId, activity.sendDate.replace("/", "-"));
        }
    }
}
