/*
 * Handles a payment verification. On success it shows the returned string s in a toast and passes
 * s to fetchCustomerOrders. It then passes s to submitOrder along with the activity's
 * discountCode. On failure it only shows a toast.
 */
package com.app.javad.minapp;

import android.widget.Toast;

import com.zarinpal.ewallets.purchase.OnCallbackVerificationPaymentListener;
import com.zarinpal.ewallets.purchase.PaymentRequest;

class PaymentResultCallback implements OnCallbackVerificationPaymentListener {

            final nahveh_pardakht activity;

            PaymentResultCallback(nahveh_pardakht nahveh_pardakht) {
                activity = nahveh_pardakht;
            }

            @Override
            public void onCallbackResultVerificationPayment(boolean b, String s, PaymentRequest paymentRequest) {
                if (b) {
                    Toast.makeText(activity, "پرداخت با موفقیت انجام شد" + s, Toast.LENGTH_LONG).show();

                    // fetchCustomerOrders runs before submitOrder, and both receive s, so the
                    // stored order is tied to the value reported by verification.
                    activity.fetchCustomerOrders(s);
                    Toast.makeText(activity, "خرید شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
                    activity.submitOrder(activity.discountCode, s);

                } else {
                    Toast.makeText(activity, "پرداخت نا موفق", Toast.LENGTH_LONG).show();
                }

            }
        }
