// Stand-in for the ZarinPal purchase SDK (com.zarinpal.ewallets.purchase), not the real library:
// only the members the app calls. It pays nothing: every payment is unpaid unless a test calls
// ZarinPal.setNextPaymentPaid(true).
package com.zarinpal.ewallets.purchase;

/**
 * What a payment asks for: merchant, amount, description and the address the gateway returns to.
 */
public class PaymentRequest {

    private String merchantID;
    private long amount;
    private String description;
    private String callbackURL;

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public String getCallbackURL() {
        return callbackURL;
    }
}
