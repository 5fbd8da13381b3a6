/*
 * Screen for entering a code split over six fields, sent to a phone number. onCreate reads the
 * user's details from the intent extras; when there are no extras it falls back to the first entry
 * of G.itemDataList. It then requests a code for that phone over HTTP and starts a 60-second
 * countdown. Text watchers chain the six fields from code6 down to code1, and the last one reaches
 * the send button. The restart and send buttons each receive all six fields, and a "login_ok"
 * handler is registered on the shared socket client.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.widget.Button;
import android.widget.TextView;

public class dialog_set_code_falsazi extends android.support.v7.app.AppCompatActivity {




    TextView timeText;
    Button restartButton;
    public String statusText;
    String firstName, lastName, tellNumber, userName, agencyCode, access, imageUrl;
    String sentTell;

    /**
     * Takes 0 or 1. It is set to 0 only when the extra "login_user_check" is exactly "0", and to 1
     * in every other case, including when there are no extras.
     */
    int loginUserCheck = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog_set_code_falsazi);

        TextInputEditText code1=(TextInputEditText) findViewById(R.id.txt_code_fal_1);
        TextInputEditText code2=(TextInputEditText)findViewById(R.id.txt_code_fal_2);
        TextInputEditText code3=(TextInputEditText)findViewById(R.id.txt_code_fal_3);
        TextInputEditText code4=(TextInputEditText)findViewById(R.id.txt_code_fal_4);
        TextInputEditText code5=(TextInputEditText)findViewById(R.id.txt_code_fal_5);
        TextInputEditText code6=(TextInputEditText)findViewById(R.id.txt_code_fal_6);

        Button sendButton=(Button)findViewById(R.id.btn_send_cod_fal);
        restartButton=(Button)findViewById(R.id.btn_restart_cod_falsaze);

        timeText=(TextView)findViewById(R.id.txt_time_cod_falsazi);
        TextInputEditText txt_check_tell=(TextInputEditText)findViewById(R.id.txt_tell_view_check);


        Bundle extras = getIntent().getExtras();

        String phone;


        if (extras != null) {
            firstName = extras.getString("name");

            lastName = extras.getString("family");
            tellNumber = extras.getString("tell");
            userName = extras.getString("user_name");
            agencyCode = extras.getString("code_ajans");
            access = extras.getString("access");
            imageUrl = extras.getString("img");

            // getString gives null for a missing key, and equals would then throw, so any caller
            // that passes extras must include this key.
            if (extras.getString("login_user_check").equals("0")) {
                loginUserCheck = 0;
            } else {
                loginUserCheck = 1;
            }

            txt_check_tell.setText(extras.getString("tell"));
            sentTell = extras.getString("tell");
            phone=extras.getString("tell");
        } else {
            // Without extras, G.itemDataList must hold at least one item, or get(0) throws.
            loginUserCheck=1;
            txt_check_tell.setText(G.itemDataList.get(0).tell);
            phone=G.itemDataList.get(0).tell;

        }

        // firstName is only filled from extras; on the fallback path it is null, and requestCode
        // substitutes its default name.
        requestCode(phone, firstName);

        startCountdown();




        // handle the keypad with on Text Change Listener
        code6.addTextChangedListener(new CodeField6Watcher(this, code5));
        code5.addTextChangedListener(new CodeField5Watcher(this, code4));
        code4.addTextChangedListener(new CodeField4Watcher(this, code3));
        code3.addTextChangedListener(new CodeField3Watcher(this, code2));
        code2.addTextChangedListener(new CodeField2Watcher(this, code1));
        // Each watcher gets this activity and the field with the next lower number, and code1's
        // watcher gets the send button instead.
        code1.addTextChangedListener(new CodeField1Watcher(this, sendButton));


        restartButton.setOnClickListener(new ClearFieldsClickListener(this, code6, code5, code4, code3, code2, code1));


        sendButton.setOnClickListener(new ActivationCodeSubmitListener(this, code6, code5, code4, code3, code2, code1));



        // Registered on the shared client each time onCreate runs, with a callback that holds this
        // activity.
        G.socketClient.on("login_ok", new ServerCallback(this));


    }






























    /**
     * Hides the restart button and starts a CodeExpiryTimer for 60000 ms with 1000 ms ticks. The
     * seconds counter starts at 60 and the flag at 0; both are one-element arrays so the timer can
     * change values this method created.
     */
    final void startCountdown() {
        restartButton.setVisibility(android.view.View.INVISIBLE);

        final int[] secondsLeft = {60};
        final int[] resetFlag = {0};

        new CodeExpiryTimer(this, 60000, 1000, resetFlag, secondsLeft).start();
    }




    /**
     * Builds the URL as the base, then the phone, a slash and the name. For example, phone "123"
     * with a null name gives the base, then "123/", then the default name. enqueue runs the call
     * off the calling thread and reports to CodeResponseCallback.
     */
    public void requestCode(String phone,String name) {

        // A null or empty name is replaced by a fixed default, so the URL always ends in a
        // non-empty path segment.
        if(name == null || name.equals("")){
            name="دوست";
        }

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(G.requestBaseUrl+phone+"/"+name);

        client.newCall(builder.build()).enqueue(new CodeResponseCallback(this));
    }



}
