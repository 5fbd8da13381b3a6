/*
 * Click listener that calls startPayment on the peyment_termenal activity it was built with; the
 * clicked view is not read.
 */
package com.app.javad.minapp.termenals;

import android.view.View;

class PaymentButtonClickListener implements View.OnClickListener {
    PaymentButtonClickListener(peyment_termenal peymentActivity){
        this.peymentActivity=peymentActivity;
    }

    final peyment_termenal peymentActivity;
    @Override
    public void onClick(View view) {
        peymentActivity.startPayment();
    }
}
