/*
 * Add-user screen: inflates its layout, finds the submit button and the name, family and tell
 * fields, and hands all three fields with this activity to AddUserSubmitListener, which handles
 * the click.
 */
package com.app.javad.minapp.termenals;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import com.app.javad.minapp.R;

public class termenal_add_user extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termenal_add_user);
        Button btnAddUser=(Button)findViewById(R.id.btn_termenal_add_user);
        EditText txtName=(EditText)findViewById(R.id.txt_termenal_name_user);
        EditText txtFamily=(EditText)findViewById(R.id.txt_termenal_family_user);
        EditText txtTell=(EditText)findViewById(R.id.txt_termenal_tell_user);
        // The EditText views are passed rather than their text, so the listener can read what is
        // typed at the moment of the click.
        btnAddUser.setOnClickListener(new AddUserSubmitListener(this,txtName,txtFamily,txtTell));

    }
}
