/*
 * Runs on the UI thread with the referral-code reply from ReferralCodeCallback. On "1" it keeps
 * the entered code as discountCode and then starts the online payment or submits the order
 * directly. "0" and "-1" each show a toast, and any other reply does nothing.
 */
package com.app.javad.minapp;

import android.util.Log;
import android.widget.Toast;

class PaymentResultRunnable implements Runnable{
        final String response;
final ReferralCodeCallback outer;



        PaymentResultRunnable(ReferralCodeCallback outer, String response) {
            this.outer = outer;
            this.response = response;
        }


        @Override
        public void run() {

            Log.i("lskjdflkj", response);
            if (response.equals("1")) {
                // The code is copied from the edit text only after the server accepts it, so a
                // rejected code never reaches discountCode.
                outer.activity.discountCode = outer.activity.discountCodeEdit.getText().toString();
                // With the online checkbox unchecked, the order is submitted with the literal
                // string "null" in place of a payment result.
                if(outer.activity.onlinePayCheckBox.isChecked())
                    outer.activity.startZarinpalPayment();
                else
                 outer.activity.submitOrder(outer.activity.discountCode, "null");
            }else if(response.equals("0")){

                Toast.makeText(outer.activity, "کد معرف نا معتبر است", Toast.LENGTH_LONG).show();

            }else if(response.equals("-1")){

                Toast.makeText(outer.activity,"شما از این کد استفاده کردین.",Toast.LENGTH_LONG).show();

            }
        }
    }
