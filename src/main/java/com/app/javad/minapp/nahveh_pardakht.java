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

public class nahveh_pardakht extends android.support.v7.app.o {

    CheckBox onlinePayCheckBox, inPersonCheckBox, similarProductCheckBox, placePayCheckBox, cashPayCheckBox, posPayCheckBox;
    LinearLayout factorLayout, timeLayout, paymentLayout;
    Button sendDateButton;
    Spinner timeSpinner;
    TextView cartAmountText, maxAmountText, totalFactorText, discountSumText;
    String totalPrice;
    EditText discountCodeEdit;
    String customerName, customerFamily, customerAddress, customerPhone, latitude, longitude;
    DateTimeHelper timeHelper, dateHelper;
    String factorJson = null;
    String productCodes = "";
    String orderNote = "";
    String productCounts = "";
    String[] timeSlots;
    Bundle extras;
    String defaultCode = "null";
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
                if (i + 2 < chars.length) {
                    if (chars[i + 2] == '/') {
                        result = result + "0";
                    }
                } else if (chars[i - 2] == '/') {
                    result = result + "0";
                }
            }
        }

        return result;
    }

    public void fetchOrderDetails(String availableDate, String numberOfOrder) {

        d.F client = new d.F();
        d.J.a_2 requestBuilder = new d.J.a_2();
        requestBuilder.b(MtaxiApplication.urlCountFactor + availableDate + "/" + numberOfOrder);
        d.J request = requestBuilder.a();
        client.a(request).a(new FactorCountCallback(this));
    }

    public void fetchSlotsByDate(String originalDate, String numberOfOrder, String regionNumber) {
        d.F client = new d.F();
        d.J.a_2 requestBuilder = new d.J.a_2();
        requestBuilder.b(MtaxiApplication.urlDateRequest + originalDate + "/" + numberOfOrder + "/" + regionNumber);
        d.J request = requestBuilder.a();
        client.a(request).a(new SmsResponseCallback(this, numberOfOrder, originalDate));

    }

    public void fetchUserInfo(String number) {
        d.F client = new d.F();
        d.J.a_2 requestBuilder = new d.J.a_2();
        requestBuilder.b(MtaxiApplication.urlUserCodeRequest + MtaxiApplication.userCode + "/" + number);
        d.J request = requestBuilder.a();
        client.a(request).a(new PaymentResponseCallback2(this));

    }

    public void submitOrder(String timeStart, final String nearestDate) {

        if (productCodes == "" || productCounts == "") {
            this.runOnUiThread(new DateHintRunnable(this));
        } else {
            f.a.d_2 params = new f.a.d_2();
            final dialog_progres progress2 = new dialog_progres(this);
            progress2.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progress2.setCancelable(false);
            progress2.show();
            f.a.d_2 date = MtaxiApplication.buildDateTimeParams();
            String dat = null, time = null;
            try {
                dat = date.g("date");
                time = date.g("time");
            } catch (f.a.b_2 exception) {
                exception.printStackTrace();
            }


            boolean isSimilarAllowed = true;
            isSimilarAllowed = similarProductCheckBox.isChecked();

            int payType = onlinePayCheckBox.isChecked() ? 1 : 2;
            boolean fullPayment = true;
            fullPayment = placePayCheckBox.isChecked();
            if (fullPayment) {
                payType = 2;
            }
            fullPayment = cashPayCheckBox.isChecked();
            if (fullPayment) {
                payType = 2;
            }
            fullPayment = posPayCheckBox.isChecked();
            if (fullPayment) {
                payType = 3;
            }
            String deliveryTime = null;
            fullPayment = inPersonCheckBox.isChecked();
            if (fullPayment) {
                payType = 4;
                deliveryTime = "00-24";
            } else {
                deliveryTime = timeSpinner.getSelectedItem().toString();
            }
            String dateTime = PersianConverter.toPersianDigits(dat.replace("/", "-") + " " + time);
            String finalProductCodes = productCodes.replace("/", "-");
            Log.i("testfactor", dateTime + "/" + finalProductCodes + "/" + deliveryTime + "/");

            d.F client = new d.F();
            d.J.a_2 requestBuilder = new d.J.a_2();
            requestBuilder.b(MtaxiApplication.urlSubmitFactor
                    + customerName + "/" + customerFamily + "/" + customerPhone + "/" + customerAddress + "/" + latitude + "/" + longitude + "/" +
                    MtaxiApplication.userCode + "/" + dateTime + "/" + MtaxiApplication.cartTotal + "/" + MtaxiApplication.shippingCost + "/" + totalPrice + "/" +
                    (isSimilarAllowed ? 1 : 0) + "/" + payType + "/" + finalProductCodes + "/" + deliveryTime + "/" + MtaxiApplication.cartItems.get(0).itemCode + "/" + timeStart + "/" + nearestDate);

            d.J request = requestBuilder.a();
            client.a(request).a(new PaymentResponseCallback(this, progress2));

        }

    }

    public boolean isValidJson(String json) {

        try {
            f.a.a_2 array = new f.a.a_2(json);
            return true;
        } catch (f.a.b_2 exception) {
            return false;
        }
    }

    public void fetchCustomerOrders(String code) {

        d.F client = new d.F();
        d.J.a_2 requestBuilder = new d.J.a_2();
        requestBuilder.b(MtaxiApplication.urlCustomerOrders + customerPhone + "/" + code);
        d.J request = requestBuilder.a();
        client.a(request).a(new ErrorLogResponseCallback3(this));
    }

    public String buildProductsJson() {
        f.a.d_2 params = new f.a.d_2();
        f.a.a_2 array = new f.a.a_2();
        for (int i = 0; i < MtaxiApplication.cartItems.size(); i++) {
            f.a.d_2 item = new f.a.d_2();
            try {
                item.b("mablagh_kol_ba_takhfif", MtaxiApplication.cartItems.get(i).discountedPrice);
                item.a("mablagh_kol", (Object) MtaxiApplication.cartItems.get(i).totalPrice);
                item.a("count_mahsol", (Object) MtaxiApplication.cartItems.get(i).count);
                item.a("id_mahsol", (Object) MtaxiApplication.cartItems.get(i).productId);
                item.a("name_mahsol", (Object) MtaxiApplication.cartItems.get(i).productName);
                item.a("takhfif", (Object) MtaxiApplication.cartItems.get(i).discount);
                item.a("url_image", (Object) MtaxiApplication.cartItems.get(i).imageUrl.replace("/", "-"));
                array.a(item);
                factorJson = array.toString();
            } catch (f.a.b_2 exception) {
                exception.printStackTrace();
            }
        }

        return factorJson;
    }

    public void startZarinpalPayment() {
        Long priceInToman = Long.parseLong("500");

        b.j.a.a.l zarinpal = b.j.a.a.l.a(this);
        b.j.a.a.h request = b.j.a.a.l.a();

        request.e("MERCHANT_ID_PLACEHOLDER");
        request.a(priceInToman);
        request.d("پرداخت خرید فروشگاه انلاین  ");
        request.c("retuern://zarinpalpayment_nahveh_pardakht");
        zarinpal.a(request, new PaymentIntentCallback(this));
    }

    //----------------------------------------------------------------------methode---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nahveh_pardakht);
        MtaxiApplication.currentActivity = nahveh_pardakht.this;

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

        Uri uri = this.getIntent().getData();
        b.j.a.a.l.a(this).a(uri, new PaymentResultCallback(this));

        siteLinkText.setOnClickListener(new RulesLinkClickListener(this));

        agreementCheckBox.setOnCheckedChangeListener(new ToggleEnableListener(this, payButton));
        discountSumText.setText(PersianConverter.toPersianDigits(MtaxiApplication.discountPercent + " %"));

        if (MtaxiApplication.cashPaymentEnabled.equals("1")) {
            cashPayCheckBox.setVisibility(View.VISIBLE);
        } else {
            cashPayCheckBox.setVisibility(View.GONE);
        }

        if (MtaxiApplication.posPaymentEnabled.equals("1")) {
            posPayCheckBox.setVisibility(View.VISIBLE);
        } else {
            posPayCheckBox.setVisibility(View.GONE);
        }
        if (MtaxiApplication.onlinePaymentEnabled.equals("1")) {
            onlinePayCheckBox.setVisibility(View.VISIBLE);
        } else {
            onlinePayCheckBox.setVisibility(View.GONE);
        }
        if (MtaxiApplication.inPersonPaymentEnabled.equals("1")) {
            inPersonCheckBox.setVisibility(View.VISIBLE);
        } else {
            inPersonCheckBox.setVisibility(View.GONE);
        }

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
        if (priceInitialized == 0) {
            cartAmountText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(MtaxiApplication.cartTotal)) + " تومان");
            maxAmountText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(Integer.parseInt("0"))) + " تومان");
            totalPrice = String.valueOf(MtaxiApplication.cartTotal);
            totalFactorText.setText(PersianConverter.toPersianDigits(PersianConverter.formatWithSeparators(Integer.parseInt(totalPrice))) + " تومان");
        }

        // fill the delivery time spinner from the stored time list
        try {
            if (MtaxiApplication.deliveryTimesJson.length() > 0) {
                MtaxiApplication.deliveryTimesJson = MtaxiApplication.deliveryTimesJson.replace("", "");
                f.a.a_2 jsonArray = new f.a.a_2(MtaxiApplication.deliveryTimesJson);
                this.timeSlots = new String[jsonArray.a() + 1];
                timeSlots[0] = "زمان ارسال";
                for (int i = 0; i < jsonArray.a(); i++) {
                    timeSlots[i + 1] = jsonArray.b(i).g("time");
                }
            } else {
                this.timeSlots = new String[1];
                timeSlots[0] = "تماس تلفنی";
            }

        } catch (f.a.b_2 exception) {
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
