/*
 * Receives the result of a Zarinpal payment request. Status 100 launches the returned Intent from
 * the activity; any other status shows a long error toast instead.
 */
package com.app.javad.minapp.termenals;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class PaymentIntentCallback implements com.zarinpal.ewallets.purchase.OnCallbackRequestPaymentListener {
    PaymentIntentCallback(peyment_termenal peymentActivity){
        this.peymentActivity=peymentActivity;
    }
    final peyment_termenal peymentActivity;
    @Override
    public void onCallbackResultPaymentRequest(int status, String message, Uri uri, Intent intent) {
        // Only 100 leads to the payment screen; the message and uri arguments are not read in
        // either branch.
        if (status == 100) {
            peymentActivity.startActivity(intent);
        } else {
            Toast.makeText(peymentActivity, "خطا در ایجاد درخواست پرداخت", Toast.LENGTH_LONG).show();
        }
    }
}
