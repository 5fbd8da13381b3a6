/*
 * Runs the checkout step. onCreate reads customer name, address, phone and coordinates from the
 * launching intent, shows or hides each payment checkbox from its "1" flag, shows the cart total,
 * fills the delivery-time spinner and attaches listeners. Each server call is a GET whose path
 * segments carry the data, answered on an OkHttp worker thread by a callback object that holds
 * this activity. submitOrder reads the checkboxes, date and time to send the order;
 * requestFactorResult and submitFactor then send its lines. startZarinpalPayment opens the
 * ZarinPal gateway, and its return is verified in both onNewIntent and onCreate.
 */
package com.app.javad.minapp;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class nahveh_pardakht extends android.support.v7.app.AppCompatActivity {

    /**
     * Payment and option checkboxes read by submitOrder; when several are ticked, later checks
     * there override earlier ones.
     */
    CheckBox onlinePayCheckBox, inPersonCheckBox, similarProductCheckBox, placePayCheckBox, cashPayCheckBox, posPayCheckBox;
    LinearLayout factorLayout, timeLayout, paymentLayout;
    Button sendDateButton;
    Spinner timeSpinner;
    TextView cartAmountText, maxAmountText, totalFactorText, discountSumText;
    String totalPrice;
    EditText discountCodeEdit;
    String customerName, customerFamily, customerAddress, customerPhone, latitude, longitude;
    DateTimeHelper timeHelper, dateHelper;
    /**
     * Last array text built by buildProductsJson; it stays null until a build runs with at least
     * one cart line.
     */
    String factorJson = null;
    /**
     * selectedDate and deliveryTime start empty, and while either is still empty submitOrder shows
     * DateHintRunnable instead of sending.
     */
    String selectedDate = "";
    String orderNote = "";
    String deliveryTime = "";
    String totalAmount, sendDate, todayDate, selectedSlot;
    /**
     * Spinner entries: the first is always a label, followed by one time per stored slot.
     */
    String[] timeSlots;
    Bundle extras;
    /**
     * Starts as the four-letter text "null", not a null reference; submitOrder takes its own
     * discountCode parameter instead.
     */
    String discountCode = "null";
    /**
     * onCreate's price block runs only while this is 0, and nothing in this class changes it.
     */
    int priceInitialized = 0;

    //--------------------------------------------------------------------methode--------------------------------------------------

    public String padSlashesWithZero(String input) {
        char[] chars = input.toCharArray();
        String result = "";
        int i = 0;

        for (i = 0; i < chars.length; i++)
        {
            result += chars[i];
            // a one-character part after a slash gets a leading zero
            if (chars[i] == '/') {
                // When i + 2 < length, a slash two places ahead means the part is one character
                // long. When i + 2 == length, exactly one character follows this last slash.
                if (i + 2 < chars.length) {
                    if (chars[i + 2] == '/') {
                        result = result + "0";
                    }
                } else if (i + 2 == chars.length) {
                    result = result + "0";
                }
            }
        }

        return result;
    }

    /**
     * Asks for the store's order count on date, with both appended to G.urlCountFactor as path
     * segments. FactorCountCallback then posts either CheckAndSubmitRunnable or
     * ShowDateExpiredRunnable on the UI thread.
     */
    public void fetchFactorCount(String storeId, String date) {

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(G.urlCountFactor + storeId + "/" + date);
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new FactorCountCallback(this));
    }

    /**
     * Sends factorId, storeId and phone as path segments after G.urlDateRequest;
     * SmsResponseCallback receives storeId and factorId for handling the reply.
     */
    public void sendOrderSms(String factorId, String storeId, String phone) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(G.urlDateRequest + factorId + "/" + storeId + "/" + phone);
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new SmsResponseCallback(this, storeId, factorId));

    }

    /**
     * Sends G.userCode and the entered code as path segments after G.urlUserCodeRequest;
     * ReferralCodeCallback handles the reply.
     */
    public void checkDiscountCode(String code) {
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(G.urlUserCodeRequest + G.userCode + "/" + code);
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new ReferralCodeCallback(this));

    }

    /**
     * Reads the form, shows a non-cancelable progress dialog and sends every order field as a path
     * segment after G.urlSubmitFactor. PaymentResponseCallback receives the dialog, and nothing in
     * this method dismisses it. Needs at least one cart line, because the first line's itemCode
     * goes into the URL.
     */
    public void submitOrder(String discountCode, final String paymentRef) {

        // Checks the fields, not the local deliveryTime declared further down.
        if ("".equals(selectedDate) || "".equals(deliveryTime)) {
            this.runOnUiThread(new DateHintRunnable(this));
        } else {
            final dialog_progres progressDialog = new dialog_progres(this);
            // requestFeature must come before the dialog's content is set, which happens during
            // show(), so it runs first.
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // today and time stay null if either key is missing from the returned object.
            org.json.JSONObject now = G.buildDateTimeParams();
            String today = null, time = null;
            try {
                today = now.getString("date");
                time = now.getString("time");
            } catch (org.json.JSONException exception) {
                exception.printStackTrace();
            }


            boolean isSimilarAllowed = similarProductCheckBox.isChecked();

            // Later ticked boxes win: online alone gives 1, place or cash gives 2, POS gives 3 and
            // in-person gives 4. With online and POS both ticked the result is 3; with nothing
            // ticked it is 2.
            int payType = onlinePayCheckBox.isChecked() ? 1 : 2;
            boolean checked = placePayCheckBox.isChecked();
            if (checked) {
                payType = 2;
            }
            checked = cashPayCheckBox.isChecked();
            if (checked) {
                payType = 2;
            }
            checked = posPayCheckBox.isChecked();
            if (checked) {
                payType = 3;
            }
            // This local hides the deliveryTime field for the rest of the method, and the URL uses
            // the local.
            String deliveryTime = null;
            checked = inPersonCheckBox.isChecked();
            if (checked) {
                payType = 4;
                // In-person orders send the fixed range "00-24" instead of the spinner's choice.
                deliveryTime = "00-24";
            } else {
                deliveryTime = timeSpinner.getSelectedItem().toString();
            }
            // Replacing slashes with dashes keeps each date inside a single path segment.
            String dateTime = PersianConverter.toPersianDigits(today.replace("/", "-") + " " + time);
            String deliveryDate = selectedDate.replace("/", "-");
            Log.i("testfactor", dateTime + "/" + deliveryDate + "/" + deliveryTime + "/");

            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // Only name, family, phone and address pass through Uri.encode; every other value is
            // appended in its string form. The segments are positional, so inserting or reordering
            // one shifts all that follow.
            requestBuilder.url(G.urlSubmitFactor
                    + Uri.encode(customerName) + "/" + Uri.encode(customerFamily) + "/" + Uri.encode(customerPhone) + "/" + Uri.encode(customerAddress) + "/" + latitude + "/" + longitude + "/" +
                    G.userCode + "/" + dateTime + "/" + G.cartTotal + "/" + G.shippingCost + "/" + totalAmount + "/" +
                    (isSimilarAllowed ? 1 : 0) + "/" + payType + "/" + deliveryDate + "/" + deliveryTime + "/" + G.cartItems.get(0).itemCode + "/" + discountCode + "/" + paymentRef);

            okhttp3.Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PaymentResponseCallback(this, progressDialog));

        }

    }

    /**
     * Returns true only when the text parses as a JSON array; a JSON object or plain text gives
     * false.
     */
    public boolean isValidJson(String json) {

        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            return true;
        } catch (org.json.JSONException exception) {
            return false;
        }
    }

    /**
     * The order and factor replies are JSON arrays.
     */
    public boolean isValidResponse(String response) {
        return isValidJson(response);
    }

    /**
     * Readies the factor that follows a registered order: each cart line's totals, the order's
     * amount (in shoppingItems), and the lines as buildProductsJson writes them, which it returns.
     */
    public String requestFactorResult() {
        for (int i = 0; i < G.cartItems.size(); i++) {
            CartItem item = G.cartItems.get(i);
            // Each line's discounted total is taken from finalPrice, and its full total is price
            // times count: price "1200" with count "3" gives "3600". Non-numeric price or count
            // throws NumberFormatException.
            item.discountedPrice = String.valueOf(item.finalPrice);
            item.totalPrice = String.valueOf(Integer.parseInt(item.price) * Integer.parseInt(item.count));
        }
        // Clearing first leaves shoppingItems holding only this order's amount.
        G.shoppingItems.clear();
        ShoppingItem order = new ShoppingItem();
        order.amount = totalAmount;
        G.shoppingItems.add(order);
        return buildProductsJson();
    }

    /**
     * Sends the lines and amount of the order the server registered as facId (its tracking code),
     * the lines' JSON percent-encoded as one path segment; SubmitFactorCallback goes on to the
     * order's SMS to the store.
     */
    public void submitFactor(String facId, String amount, String productsJson) {
        // Stored before the request is sent, so the tracking code is set whatever the reply.
        G.trackingCode = facId;
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(G.baseUrl + "webservice/submitFactor/" + facId + "/" + amount + "/" + Uri.encode(productsJson));
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new SubmitFactorCallback(this, facId));
    }

    /**
     * Requests the orders for customerPhone and paymentRef, both as path segments after
     * G.urlCustomerOrders; CustomerOrdersResponseCallback handles the reply.
     */
    public void fetchCustomerOrders(String paymentRef) {

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(G.urlCustomerOrders + customerPhone + "/" + paymentRef);
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new CustomerOrdersResponseCallback(this));
    }

    /**
     * Writes one JSON object per cart line, then stores and returns the array text. An empty cart
     * skips the loop and returns factorJson as it already was, which is null before any build.
     */
    public String buildProductsJson() {
        org.json.JSONArray array = new org.json.JSONArray();
        for (int i = 0; i < G.cartItems.size(); i++) {
            org.json.JSONObject item = new org.json.JSONObject();
            try {
                item.put("mablagh_kol_ba_takhfif", G.cartItems.get(i).discountedPrice);
                item.put("mablagh_kol", G.cartItems.get(i).totalPrice);
                item.put("count_mahsol", G.cartItems.get(i).count);
                item.put("id_mahsol", G.cartItems.get(i).productId);
                item.put("name_mahsol", G.cartItems.get(i).productName);
                item.put("takhfif", G.cartItems.get(i).discount);
                item.put("url_image", G.cartItems.get(i).imageUrl.replace("/", "-"));
                array.put(item);
                // Rewritten after each line, so a failure on a later line still leaves the text of
                // the lines added so far.
                factorJson = array.toString();
            } catch (org.json.JSONException exception) {
                exception.printStackTrace();
            }
        }

        return factorJson;
    }

    /**
     * Builds a ZarinPal payment request with a fixed amount, description and callback URL, then
     * starts it. PaymentIntentCallback receives the library's start result, and the gateway's
     * return is verified by PaymentResultCallback in onNewIntent or onCreate.
     */
    public void startZarinpalPayment() {
        Long priceInToman = Long.parseLong("500");

        com.zarinpal.ewallets.purchase.ZarinPal zarinpal = com.zarinpal.ewallets.purchase.ZarinPal.getPurchase(this);
        com.zarinpal.ewallets.purchase.PaymentRequest request = com.zarinpal.ewallets.purchase.ZarinPal.getPaymentRequest();

        request.setMerchantID("MERCHANT_ID_PLACEHOLDER");
        request.setAmount(priceInToman);
        request.setDescription("پرداخت خرید فروشگاه انلاین  ");
        request.setCallbackURL("retuern://zarinpalpayment_nahveh_pardakht");
        zarinpal.startPayment(request, new PaymentIntentCallback(this));
    }

    //----------------------------------------------------------------------methode---------------------------------------------------

    /** The gateway's return reaches this screen, which holds the order (singleTask). */
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        com.zarinpal.ewallets.purchase.ZarinPal.getPurchase(this).verificationPayment(intent.getData(), new PaymentResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nahveh_pardakht);
        // Other classes, such as ItemClickHandler, start activities and show toasts through
        // G.currentActivity, so it must point here while this screen is in use.
        G.currentActivity = nahveh_pardakht.this;

        onlinePayCheckBox = (CheckBox) findViewById(R.id.checkbox_pardakht_onlin);
        inPersonCheckBox = (CheckBox) findViewById(R.id.checkbox_pardakht_hozori);
        similarProductCheckBox = (CheckBox) findViewById(R.id.checkbox_kala_moshabeh);
        placePayCheckBox = (CheckBox) findViewById(R.id.checkbox_pardakht_mahal);
        cashPayCheckBox = (CheckBox) findViewById(R.id.checkbox_pardakht_naghdi);
        posPayCheckBox = (CheckBox) findViewById(R.id.checkbox_pardakht_pos);
        factorLayout = (LinearLayout) findViewById(R.id.lin_show_pardakh_dar_mahsl);
        sendDateButton = (Button) findViewById(R.id.btn_date_ersal_sefaresh);
        timeSpinner = (Spinner) findViewById(R.id.spinner_time);
        cartAmountText = (TextView) findViewById(R.id.txt_mablagh_sabad_kharid);
        maxAmountText = (TextView) findViewById(R.id.txt_max_mablagh_ersal);
        totalFactorText = (TextView) findViewById(R.id.txt_mablagh_kol_factor);
        discountSumText = (TextView) findViewById(R.id.txt_sum_takfif);
        paymentLayout = (LinearLayout) findViewById(R.id.liner_pardakht);
        timeLayout = (LinearLayout) findViewById(R.id.linar_time_ersal);
        discountCodeEdit = (EditText) findViewById(R.id.edit_text_code_takhfif);
        CheckBox agreementCheckBox = (CheckBox) findViewById(R.id.ch_movafegh_ghavanin_froshgah);
        Button payButton = (Button) findViewById(R.id.btn_ersal_sefaresh);

        TextView siteLinkText = (TextView) findViewById(R.id.txt_link_site_ghavanin);

        // The launch intent's data goes through the same verification as in onNewIntent, so a
        // gateway return that starts this activity afresh is also checked.
        Uri uri = this.getIntent().getData();
        com.zarinpal.ewallets.purchase.ZarinPal.getPurchase(this).verificationPayment(uri, new PaymentResultCallback(this));

        siteLinkText.setOnClickListener(new RulesLinkClickListener(this));

        agreementCheckBox.setOnCheckedChangeListener(new ToggleEnableListener(this, payButton));
        discountSumText.setText(PersianConverter.toPersianDigits(G.discountPercent + " %"));

        // Each payment option shows only when its flag is the string "1"; any other value,
        // including "0", hides it with GONE.
        if (G.cashPaymentEnabled.equals("1")) {
            cashPayCheckBox.setVisibility(View.VISIBLE);
        } else {
            cashPayCheckBox.setVisibility(View.GONE);
        }

        if (G.posPaymentEnabled.equals("1")) {
            posPayCheckBox.setVisibility(View.VISIBLE);
        } else {
            posPayCheckBox.setVisibility(View.GONE);
        }
        if (G.onlinePaymentEnabled.equals("1")) {
            onlinePayCheckBox.setVisibility(View.VISIBLE);
        } else {
            onlinePayCheckBox.setVisibility(View.GONE);
        }
        if (G.inPersonPaymentEnabled.equals("1")) {
            inPersonCheckBox.setVisibility(View.VISIBLE);
        } else {
            inPersonCheckBox.setVisibility(View.GONE);
        }

        // Without extras, the customer fields stay null.
        extras = getIntent().getExtras();
        if (extras != null) {
            customerName = extras.getString("name");
            customerFamily = extras.getString("family");
            customerAddress = extras.getString("address");
            customerPhone = extras.getString("tell");
            latitude = extras.getString("lat");
            longitude = extras.getString("lng");

        }

        payButton.setOnClickListener(new PaymentClickListener(this));
        // totalPrice and totalAmount start as the cart total in text form; totalAmount is the
        // amount that submitOrder and requestFactorResult send.
        if (priceInitialized == 0) {
            cartAmountText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(G.cartTotal)) + " تومان");
            maxAmountText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(Integer.parseInt("0"))) + " تومان");
            totalPrice = String.valueOf(G.cartTotal);
            totalAmount = totalPrice;
            // The pay-at-place options add the delivery cost (fullAmount) to this base.
            G.baseFare = G.cartTotal;
            totalFactorText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(Integer.parseInt(totalPrice))) + " تومان");
        }

        // fill the delivery time spinner from the stored time list
        try {
            // With stored times, the spinner gets a label plus one entry per object's "time", so
            // two objects give three entries. An empty string gives only the single alternate
            // label.
            if (G.deliveryTimesJson.length() > 0) {
                G.deliveryTimesJson = G.deliveryTimesJson.replace("", "");
                org.json.JSONArray jsonArray = new org.json.JSONArray(G.deliveryTimesJson);
                this.timeSlots = new String[jsonArray.length() + 1];
                timeSlots[0] = "زمان ارسال";
                for (int i = 0; i < jsonArray.length(); i++) {
                    timeSlots[i + 1] = jsonArray.getJSONObject(i).getString("time");
                }
            } else {
                this.timeSlots = new String[1];
                timeSlots[0] = "تماس تلفنی";
            }

        } catch (org.json.JSONException exception) {
            exception.printStackTrace();
        }

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeSlots);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(stringArrayAdapter);
        timeSpinner.setOnItemSelectedListener(new TimeSpinnerListener(this));

        timeHelper = new DateTimeHelper();
        sendDateButton.setOnClickListener(new DateButtonListener(this));
        inPersonCheckBox.setOnCheckedChangeListener(new DeliveryTimeCheckListener(this));
        onlinePayCheckBox.setOnCheckedChangeListener(new PayFullAmountCheckedListener(this));
        placePayCheckBox.setOnCheckedChangeListener(new PayFullAmountOptionListener(this));
        cashPayCheckBox.setOnCheckedChangeListener(new ExclusiveCheckListener(this));
        posPayCheckBox.setOnCheckedChangeListener(new MutualCheckChangeListener(this));


    }

}
