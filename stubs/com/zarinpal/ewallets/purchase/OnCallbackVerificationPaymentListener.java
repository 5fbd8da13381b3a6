// Stand-in for the ZarinPal purchase SDK (com.zarinpal.ewallets.purchase), not the real library:
// only the members the app calls. It pays nothing: every payment is unpaid unless a test calls
// ZarinPal.setNextPaymentPaid(true).
package com.zarinpal.ewallets.purchase;

/**
 * Answer of ZarinPal.verificationPayment: paid or not, the reference id when paid, and the
 * payment's request.
 */
public interface OnCallbackVerificationPaymentListener {
    void onCallbackResultVerificationPayment(boolean isPaymentSuccess, String refID, PaymentRequest paymentRequest);
}
