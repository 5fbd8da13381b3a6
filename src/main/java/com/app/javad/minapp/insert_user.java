package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class insert_user extends AppCompatActivity {
    private String tellValue;
    private ProgressBar progressBar;
    private String defaultAccess = "user";
    private String defaultAjansCode = "null";
    private String defaultImage = "null";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);

        EditText nameInput = (EditText) findViewById(R.id.txt_name);
        EditText familyInput = (EditText) findViewById(R.id.txt_family);
        EditText tellInput = (EditText) findViewById(R.id.txt_tell);
        EditText usernameInput = (EditText) findViewById(R.id.txt_user_name);
        EditText passwordInput = (EditText) findViewById(R.id.txt_user_pass);

        progressBar = (ProgressBar) findViewById(R.id.insert_progress);
        CheckBox tellCheckBox = (CheckBox) findViewById(R.id.checkBox_check_tell);

        Button registerButton = (Button) findViewById(R.id.btn_insert);

        CheckBox termsCheckbox = (CheckBox) findViewById(R.id.ch_movafegh_ghavanin_app);
        TextView termsLink = (TextView) findViewById(R.id.txt_link_site_ghavanin_app);
        termsLink.setOnClickListener(new SiteLinkClickListener(this));

        termsCheckbox.setOnCheckedChangeListener(new MovafeghCheckListener(this, registerButton));
        tellCheckBox.setOnCheckedChangeListener(new TellCheckListener(this, termsCheckbox));

        progressBar.setVisibility(8);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("user_access")) {
                this.defaultAccess = extras.getString("user_access");

                this.defaultAjansCode = extras.getString("ajans_code");
            }
        }

        registerButton.setOnClickListener(
                new InsertUserClickListener(this, nameInput, familyInput, tellInput)
        );

        MtaxiApplication.socketClient.b("login_ok", new LoginResponseCallback(this));
    }

    final void registerUser(String firstName, String lastName, String phone, String username, String password, String lat, String lng) {
        boolean clearExisting = MtaxiApplication.itemDataList.size() > 0;
        if (clearExisting) {
            MtaxiApplication.itemDataList.clear();
        }
        f.a.d_2 dateTimeJson = new f.a.d_2();
        try {
            dateTimeJson = MtaxiApplication.buildDateTimeParams();
            String formattedDate = dateTimeJson.g("date") + " " + dateTimeJson.g("time");

            ItemData newItemData = new ItemData();
            newItemData.code = firstName;
            newItemData.title = lastName;
            newItemData.imageUrl = phone;
            tellValue = phone;
            newItemData.description = username;
            newItemData.url = password;
            newItemData.minPrice = lat;
            newItemData.maxPrice = lng;
            newItemData.date = this.defaultAccess;
            newItemData.phone = this.defaultImage;
            newItemData.address = this.defaultAjansCode;
            newItemData.category = formattedDate;
            newItemData.count = "0";

            MtaxiApplication.itemDataList.add(newItemData);

            f.a.d_2 requestParams = new f.a.d_2();
            try {
                requestParams.a("name", (Object) MtaxiApplication.itemDataList.get(0).code);
                requestParams.a("family", (Object) MtaxiApplication.itemDataList.get(0).title);
                requestParams.a("tell", (Object) MtaxiApplication.itemDataList.get(0).imageUrl);
                requestParams.a("user_name", (Object) MtaxiApplication.itemDataList.get(0).description);
                requestParams.a("user_pass", (Object) MtaxiApplication.itemDataList.get(0).url);
                requestParams.a("access", (Object) MtaxiApplication.itemDataList.get(0).date);
                requestParams.a("lat", (Object) MtaxiApplication.itemDataList.get(0).minPrice);
                requestParams.a("long", (Object) MtaxiApplication.itemDataList.get(0).maxPrice);
                requestParams.a("img", (Object) MtaxiApplication.itemDataList.get(0).phone);
                requestParams.a("code_ajans", (Object) MtaxiApplication.itemDataList.get(0).address);
                requestParams.a("date_time", (Object) MtaxiApplication.itemDataList.get(0).category);
                requestParams.a("data_on_off", (Object) MtaxiApplication.itemDataList.get(0).count);

                MtaxiApplication.socketClient.a("insert_user", requestParams);
            } catch (f.a.b_2 e) {
                e.printStackTrace();
            }
        } catch (f.a.b_2 e2) {
            e2.printStackTrace();
        }
    }
}
