/*
 * Activity that only shows its layout; onCreate sets the content view and attaches no listeners or
 * data.
 */
package com.app.javad.minapp;

import android.os.Bundle;

public class edit_address_mahsol_sefaresh extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_address_mahsol_sefaresh);

    }


}
