/*
 * Dialog for editing one profile field, chosen by settings.editFieldType when the dialog is
 * created: the prompt and the prefilled text come from the matching shared view, and the confirm
 * control hands the input to FieldEditClickListener, which writes it back.
 */
package com.app.javad.minapp.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.javad.minapp.R;

public class edit_moshakhasat_fardi_settings extends Dialog {


    public edit_moshakhasat_fardi_settings(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_moshakhasat_fardi_settings);

        TextView prompt_txt = (TextView) findViewById(R.id.txt_check_text);
        TextView okay_txt = (TextView) findViewById(R.id.button_ersal_text_settings);
        final EditText edt_txt = (EditText) findViewById(R.id.edit_text_settings);


        // 1 is name, 2 family name, 3 phone; any other value leaves the prompt and input as the
        // layout defines them.
        if (settings.editFieldType == 1) {
            prompt_txt.setText("نام خود را وارد کنید");
            edt_txt.setText(settings.nameView.getText().toString());
        } else if (settings.editFieldType == 2) {
            prompt_txt.setText("نام خانوادگی خود را وارد کنید");
            edt_txt.setText(settings.familyView.getText().toString());
        } else if (settings.editFieldType == 3) {
            prompt_txt.setText("تلفن خود را وارد کنید");
            edt_txt.setText(settings.phoneView.getText().toString());
        }


        okay_txt.setOnClickListener(new FieldEditClickListener(this, edt_txt));
    }


}
