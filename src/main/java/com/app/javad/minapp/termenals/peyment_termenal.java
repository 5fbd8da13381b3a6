/*
 * Payment screen for a bus ticket: onCreate fills a summary from shared values in G, computes
 * totalPrice, wires the terms checkbox and pay button to listeners, and passes the intent's data
 * URI to ZarinPal verification on every launch. startPayment sends totalPrice and a partly masked
 * user id to ZarinPal. The other methods fetch a ticket or a bus list over HTTP, show a result
 * dialog, and save and open a screenshot. What happens after each network or payment step is
 * decided in callback classes that receive this activity.
 */
package com.app.javad.minapp.termenals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.javad.minapp.G;
import com.app.javad.minapp.NumberFormatter;
import com.app.javad.minapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import com.zarinpal.ewallets.purchase.PaymentRequest;
import com.zarinpal.ewallets.purchase.ZarinPal;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public  class peyment_termenal extends android.support.v7.app.AppCompatActivity {
     /**
      * Set only in onCreate and read by startPayment, so startPayment must run after onCreate.
      */
     int totalPrice;
     ImageView imgOk, imgNotOk;

    private void openImageFile(File file) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        startActivity(intent);
    }
    void showInfoDialog(String trackId) {

        // Builds a cancelable dialog without a title that shows trackId and G.selectedUserName;
        // the close button dismisses it and the screenshot button goes through
        // ScreenshotClickListener.
        final Dialog myDialog = new Dialog(peyment_termenal.this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_info_peyment_ok);
        myDialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button btnScreenshot = myDialog.findViewById(R.id.btn_scren_shot_ok_peyment);
        Button btnOk = myDialog.findViewById(R.id.btn_cloce_ok_peyment);
        TextView name = myDialog.findViewById(R.id.txt_name_user_peyment_ok);
        TextView shenase=myDialog.findViewById(R.id.txt_shenaseh_pardakht_peyment);
        shenase.setText(trackId);
        name.setText(G.selectedUserName);

        btnOk.setOnClickListener(new DismissDialogClickListener(peyment_termenal.this, myDialog));
        //شات برداشتن

        btnScreenshot.setOnClickListener(new ScreenshotClickListener(peyment_termenal.this));

        myDialog.show();
        // The wrap-content size copied above is written back only after show().
        myDialog.getWindow().setAttributes(lp);
    }

    final void takeScreenshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        // Any failure, storage errors included, is caught as Throwable and only printed, so no
        // file is opened in that case.
        try {

            // The image goes to the external storage root, named from the Date object's own
            // toString() text plus .jpg.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";


            // Captures the whole window from the decor root's drawing cache; createBitmap makes a
            // copy, so the cache can be switched off right after without losing the image.
            View rootView = getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            openImageFile(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void fetchTicket(String trackId) {
        // Sends an asynchronous GET to G.imageBaseUrl followed by the user id and trackId;
        // HeaderLogCallback handles the reply on an OkHttp worker thread, not the UI thread.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.imageBaseUrl +G.selectedUserId+"/"+trackId);
        client.newCall(builder.build()).enqueue(new HeaderLogCallback(this));
    }
    public void fetchBusList(String tripId, String originId, String destinationId, String busModel, String tripDate, String tripTime
            , String originName, String destinationName, String trackId, String price, String companyName) {

        // Slashes in the date become underscores so it stays one path segment, e.g. a/b/c becomes
        // a_b_c; the other ten values are appended unchanged.
        String safeTripDate = tripDate.replace("/", "_");

        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // Eleven values, in this fixed order, form the path after G.busBaseUrl.
        builder.url(G.busBaseUrl  + tripId+"/"
                +  originId+"/"
                +  destinationId +"/"
                    + busModel + "/"
                    + safeTripDate + "/"
                    + tripTime + "/"
                    + originName+"/"
                    + destinationName+"/"
                    + trackId+"/"
                    + price+"/"
                    + companyName);

        client.newCall(builder.build()).enqueue(new ApiResponseCallback(this));
    }
    public  void  startPayment(){
        String maskedMobile="";

        // Characters at indexes 4 to 7 are replaced by '*', e.g. 01234567890 becomes 0123****890;
        // an id of four characters or fewer stays unmasked.
        char[] digits = G.selectedUserId.toCharArray();
        for (int index=0; index<digits.length ;index++){
            if (index>=4&&index<=7){
                digits[index]='*';
            }
            maskedMobile+=digits[index];
        }
        // totalPrice is boxed to Long because setAmount takes that type.
        Long amount= Long.valueOf(totalPrice);
        ZarinPal zarinpal = ZarinPal.getPurchase(this);
         PaymentRequest request = ZarinPal.getPaymentRequest();

// شناسه درگاه پرداخت
        request.setMerchantID("YOUR_MERCHANT_ID");

// مبلغ تراکنش
        request.setAmount(amount);

// توضیح تراکنش
        request.setDescription("پرداخت بلیت " + " "+G.tripNameMabda+" "+maskedMobile);

// Specify callback URL
        request.setCallbackURL("retuern://zarinpalpayment");


            // The request carries totalPrice, a description built from G.tripNameMabda and the
            // masked id, and the callback URL; PaymentIntentCallback receives the outcome of
            // starting the payment.
            zarinpal.startPayment(request, new PaymentIntentCallback(peyment_termenal.this));
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyment_termenal);

        CheckBox ch_ghavanin_enteghal=findViewById(R.id.ch_termenal_ghavanin_ok);
        TextView txt_mabda_maghsad =findViewById(R.id.txt_payment_mabda_maghsad);
        TextView txt_date_time =findViewById(R.id.txt_peyment_date_time);
        TextView txt_mablagh_bilit =findViewById(R.id.txt_peyment_mablagh);
        TextView txt_sandali =findViewById(R.id.txt_peyment_sandali);
        TextView txt_name_kharidar =findViewById(R.id.txt_peyment_user);
        TextView txt_tell_kharidar =findViewById(R.id.txt_peyment_tell);
        TextView txt_sandali_entekhab =findViewById(R.id.txt_peyment_select_number_sandali);
        TextView txt_tarakonesh=findViewById(R.id.txt_id_tarakonesh_ok);
        TextView txt_minapp_khedmat=findViewById(R.id.txt_minapp_khadamat_bilit);
        TextView txt_melabt_ghable_takhfif=findViewById(R.id.txt_bilit_ghable_pardakht);
        TextView txt_mablagh_takhfif=findViewById(R.id.txt_takhfif_bilit);
         imgOk =findViewById(R.id.img_tarakonesh_ok);
        imgNotOk =findViewById(R.id.img_tarakonesh_not_ok);
         Button btn_pardakht=findViewById(R.id.btn_pardakht_belet);
        // TermsCheckedListener is given the pay button along with this activity.
        ch_ghavanin_enteghal.setOnCheckedChangeListener(new TermsCheckedListener(peyment_termenal.this,btn_pardakht));
        // Stored in G so that code outside this class can reach the running activity.
        G.currentActivity=peyment_termenal.this;
        Uri uri = getIntent().getData();
        ZarinPal zarinpal = ZarinPal.getPurchase(this);
        // PaymentResultCallback gets txt_tarakonesh to write the verification result into.
        zarinpal.verificationPayment(uri, new PaymentResultCallback(peyment_termenal.this,txt_tarakonesh));
        btn_pardakht.setOnClickListener(new PaymentButtonClickListener(peyment_termenal.this));
        txt_mabda_maghsad.setText(G.tripNameMabda + "  به " + G.tripNameMaghsad);
        txt_date_time.setText(G.tripDate+"  "+G.tripTime);
        // Integer.parseInt throws NumberFormatException here and below if a G string is not a
        // plain integer, which ends onCreate at that point.
        txt_mablagh_bilit.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(Integer.parseInt(G.tripMablagh))));
        txt_sandali.setText(NumberFormatter.toPersianDigits(G.seatNumbers));
        txt_name_kharidar.setText(G.selectedUserName);
        txt_tell_kharidar.setText(NumberFormatter.toPersianDigits(G.selectedUserId));
        txt_sandali_entekhab.setText(NumberFormatter.toPersianDigits(G.selectedSeatIndexes));
        txt_minapp_khedmat.setText(NumberFormatter.toPersianDigits(G.servicePercent) + " %");
        // This discount text stays only for type "b"; the else branch overwrites it.
        txt_mablagh_takhfif.setText(NumberFormatter.formatWithSeparators(Integer.parseInt(G.discountAmount)));
 // Adds the service percentage with integer division, e.g. price 100000 at 9 percent gives 100000
 // + 900000/100 = 109000.
 totalPrice=Integer.parseInt(G.tripMablagh)+ ((Integer.parseInt(G.tripMablagh)*(Integer.parseInt(G.servicePercent)))/100);
        // Type "b" subtracts G.discountAmount once; any other type subtracts it once per trip,
        // e.g. 2 trips × 5000 takes 10000 off, giving 99000.
        if (G.discountType.equals("b")) {
            totalPrice = totalPrice - Integer.parseInt(G.discountAmount);

        } else {
            int mablagh = (Integer.parseInt(G.tripCount)) * (Integer.parseInt(G.discountAmount));
            txt_mablagh_takhfif.setText("" + NumberFormatter.formatWithSeparators(mablagh));
            totalPrice = totalPrice - mablagh;
        }

        // Shows the final totalPrice, with the discount already taken off.
        txt_melabt_ghable_takhfif.setText("" + NumberFormatter.formatWithSeparators(totalPrice));

    }
}
