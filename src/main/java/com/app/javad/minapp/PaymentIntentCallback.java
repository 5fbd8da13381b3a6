/*
 * Handles the result of a Zarinpal payment request. Status 100 starts the returned intent from the
 * nahveh_pardakht activity, and any other status shows a long error toast.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zarinpal.ewallets.purchase.OnCallbackRequestPaymentListener;

class PaymentIntentCallback implements OnCallbackRequestPaymentListener {

        final nahveh_pardakht activity;

        PaymentIntentCallback(nahveh_pardakht nahveh_pardakht) {
            activity = nahveh_pardakht;
        }

        @Override
        public void onCallbackResultPaymentRequest(int i, String s, Uri uri, Intent intent) {
            // Only exactly 100 launches the payment intent, and every other code falls to the
            // toast.
            if (i == 100) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "خطا در ایجاد درخواست پرداخت", Toast.LENGTH_LONG).show();
            }
        }
    }
