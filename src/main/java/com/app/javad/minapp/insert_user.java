/*
 * Registration screen. The phone checkbox enables the terms checkbox, which in turn enables the
 * register button, and the terms link opens a page. Optional extras can replace the default role
 * and agency code. registerUser puts the new user as the only entry of G.itemDataList and emits
 * "insert_user" over the socket. The "login_ok" reply, handled through LoginResponseCallback,
 * reads that same entry to store the user locally, so the list must not change between the emit
 * and the reply.
 */
package com.app.javad.minapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public class insert_user extends AppCompatActivity {
    private String tellValue;
    private ProgressBar progressBar;
    /**
     * The agency code and image default to the text "null", not a Java null, and that text is sent
     * to the server and later stored in tbl_user.
     */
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

        termsCheckbox.setOnCheckedChangeListener(new ButtonEnableListener(this, registerButton));
        tellCheckBox.setOnCheckedChangeListener(new CheckBoxEnableListener(this, termsCheckbox));

        progressBar.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both values change only when "user_access" is present. "ajans_code" is read under
            // that same condition, so if it is absent the agency code becomes null.
            if (extras.containsKey("user_access")) {
                this.defaultAccess = extras.getString("user_access");

                this.defaultAjansCode = extras.getString("ajans_code");
            }
        }

        registerButton.setOnClickListener(
                new RegisterClickListener(this, nameInput, familyInput, tellInput)
        );

        // The reply to the insert_user emit in registerUser arrives here.
        G.socketClient.on("login_ok", new LoginResponseCallback(this));
    }

    final void registerUser(String firstName, String lastName, String phone, String username, String password, String lat, String lng) {
        // Clearing first keeps the new user at index 0, which both the request below and the login
        // reply handler read.
        boolean clearExisting = G.itemDataList.size() > 0;
        if (clearExisting) {
            G.itemDataList.clear();
        }
        org.json.JSONObject dateTimeJson = new org.json.JSONObject();
        try {
            // The date and time from G.buildDateTimeParams are joined with a single space into one
            // date_time string. A missing key throws, and the outer catch then skips the emit,
            // leaving the new user already in the list.
            dateTimeJson = G.buildDateTimeParams();
            String formattedDate = dateTimeJson.getString("date") + " " + dateTimeJson.getString("time");

            ItemData newItemData = new ItemData();
            newItemData.name = firstName;
            newItemData.family = lastName;
            newItemData.tell = phone;
            tellValue = phone;
            newItemData.userName = username;
            newItemData.password = password;
            newItemData.lat = lat;
            newItemData.lng = lng;
            newItemData.access = this.defaultAccess;
            newItemData.image = this.defaultImage;
            newItemData.agencyCode = this.defaultAjansCode;
            newItemData.dateTime = formattedDate;
            // A new user is always sent with data_on_off set to "0".
            newItemData.dataOnOff = "0";

            G.itemDataList.add(newItemData);

            org.json.JSONObject requestParams = new org.json.JSONObject();
            try {
                // The request keys are the server's names, so longitude goes as "long", the
                // password as "user_pass" and the agency as "code_ajans".
                requestParams.put("name", G.itemDataList.get(0).name);
                requestParams.put("family", G.itemDataList.get(0).family);
                requestParams.put("tell", G.itemDataList.get(0).tell);
                requestParams.put("user_name", G.itemDataList.get(0).userName);
                requestParams.put("user_pass", G.itemDataList.get(0).password);
                requestParams.put("access", G.itemDataList.get(0).access);
                requestParams.put("lat", G.itemDataList.get(0).lat);
                requestParams.put("long", G.itemDataList.get(0).lng);
                requestParams.put("img", G.itemDataList.get(0).image);
                requestParams.put("code_ajans", G.itemDataList.get(0).agencyCode);
                requestParams.put("date_time", G.itemDataList.get(0).dateTime);
                requestParams.put("data_on_off", G.itemDataList.get(0).dataOnOff);

                G.socketClient.emit("insert_user", requestParams);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        } catch (org.json.JSONException e2) {
            e2.printStackTrace();
        }
    }
}
