// Stand-in for the ZarinPal purchase SDK (com.zarinpal.ewallets.purchase), not the real library:
// only the members the app calls. It pays nothing: every payment is unpaid unless a test calls
// ZarinPal.setNextPaymentPaid(true).
package com.zarinpal.ewallets.purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * The payment client. Answers are posted to the main looper.
 * <ul>
 * <li>startPayment: unpaid, status -1 and nulls (the app shows its request-failed message).
 * After setNextPaymentPaid(true): status 100, an authority, and an ACTION_VIEW Intent on the
 * request's callback URL with "?Authority=...&amp;Status=OK" appended, i.e. where the gateway
 * sends the user back after paying.</li>
 * <li>verificationPayment: a null Uri gets no answer (the screens call it in every onCreate).
 * Otherwise not paid (false, null) - unless setNextPaymentPaid(true) was called, then
 * (true, a reference id) once, and the flag goes back to unpaid.</li>
 * </ul>
 */
public class ZarinPal {

    private static ZarinPal instance;
    private static boolean nextPaymentPaid;
    private static int paymentCount;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PaymentRequest paymentRequest;

    private ZarinPal() {
    }

    public static synchronized ZarinPal getPurchase(Context context) {
        if (instance == null) {
            instance = new ZarinPal();
        }
        return instance;
    }

    public static PaymentRequest getPaymentRequest() {
        return new PaymentRequest();
    }

    /**
     * Stand-in only, for tests: paid == true makes the next payment succeed.
     */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    public void startPayment(final PaymentRequest request, final OnCallbackRequestPaymentListener listener) {
        paymentRequest = request;
        final boolean paid;
        final String authority;
        synchronized (ZarinPal.class) {
            paid = nextPaymentPaid;
            authority = String.format("A%035d", ++paymentCount);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    Uri back = Uri.parse(request.getCallbackURL() + "?Authority=" + authority + "&Status=OK");
                    listener.onCallbackResultPaymentRequest(100, authority, back, new Intent(Intent.ACTION_VIEW, back));
                } else {
                    listener.onCallbackResultPaymentRequest(-1, null, null, null);
                }
            }
        });
    }

    public void verificationPayment(Uri uri, final OnCallbackVerificationPaymentListener listener) {
        if (uri == null) {
            return;
        }
        final boolean paid;
        final String refID;
        synchronized (ZarinPal.class) {
            paid = nextPaymentPaid;
            nextPaymentPaid = false;
            refID = paid ? String.valueOf(1000000 + paymentCount) : null;
        }
        final PaymentRequest request = paymentRequest;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCallbackResultVerificationPayment(paid, refID, request);
            }
        });
    }
}
