// Stand-in for the ZarinPal purchase SDK (com.zarinpal.ewallets.purchase), not the real library:
// only the members the app calls. It pays nothing: every payment is unpaid unless a test calls
// ZarinPal.setNextPaymentPaid(true).
package com.zarinpal.ewallets.purchase;

import android.content.Intent;
import android.net.Uri;

/**
 * Answer of ZarinPal.startPayment: status 100 and the Intent that opens the gateway, or another
 * status and nulls.
 */
public interface OnCallbackRequestPaymentListener {
    void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent);
}
