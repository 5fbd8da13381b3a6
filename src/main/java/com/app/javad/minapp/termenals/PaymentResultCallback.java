/*
 * Handles the verification result of a Zarinpal payment for peyment_termenal. On success it toasts
 * and calls the activity's fetchTicket and fetchBusList with result and the trip values held in G.
 * It then stores result with the trip's end points and date-time in tbl_termenal_belet_man and
 * opens showInfoDialog. On failure it only swaps the ok and not-ok images. Both branches show
 * result in statusView.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.javad.minapp.G;

class PaymentResultCallback implements com.zarinpal.ewallets.purchase.OnCallbackVerificationPaymentListener {
    PaymentResultCallback(peyment_termenal peymentActivity,TextView txtStatus){
        this.peymentActivity=peymentActivity;
        this.statusView=txtStatus;
    }
    final peyment_termenal peymentActivity;
    final TextView statusView;
    @Override
    public void onCallbackResultVerificationPayment(boolean status, String result, com.zarinpal.ewallets.purchase.PaymentRequest paymentRequest) {
        if (status) {
            Toast.makeText(peymentActivity, "پرداخت با موفقیت انجام شد" + result, Toast.LENGTH_LONG).show();
            peymentActivity.fetchTicket(result);
            peymentActivity.imgOk.setVisibility(View.VISIBLE);
            peymentActivity.imgNotOk.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(result);

            peymentActivity.fetchBusList(G.selectedTripId,String.valueOf(G.selectedOriginId),String.valueOf( G.selectedDestinationId),G.busModel,
                    G.tripDate,G.tripTime,G.tripNameMabda,G.tripNameMaghsad,result,G.tripMablagh,G.companyName);

            String sql_insert_belet_man = "INSERT INTO tbl_termenal_belet_man(id_belet,mabda,maghsad,data_time) VALUES(?,?,?,?)";



            // Parameters bind in column order: result as id_belet, then origin name, destination
            // name, and date plus two spaces plus time, so date "D" and time "T" are stored as "D
            // T".
            G.database.execSQL(sql_insert_belet_man, new Object[]{
                    result, G.tripNameMabda, G.tripNameMaghsad, G.tripDate + "  " + G.tripTime});

            Toast.makeText(peymentActivity,"بلیط شما با موفقیت ثبت شد",Toast.LENGTH_LONG).show();
            peymentActivity.showInfoDialog(result);
        } else {


            peymentActivity.imgOk.setVisibility(View.GONE);
            peymentActivity.imgNotOk.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(result);
            Toast.makeText(peymentActivity,"پرداخت نا موفق",Toast.LENGTH_LONG).show();
        }
    }
}
