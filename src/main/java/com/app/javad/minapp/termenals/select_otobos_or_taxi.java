/*
 * Choice screen with two tappable layouts, each handing its click to its own listener.
 */
package com.app.javad.minapp.termenals;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.app.javad.minapp.R;

public class select_otobos_or_taxi extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_otobos_or_taxi);

        LinearLayout lin_otobos=findViewById(R.id.lin_select_otobos_safar);
        LinearLayout lin_taxi=findViewById(R.id.lin_select_taxi_safar);

        // Both listeners receive only this activity; what each tap opens is decided inside them.
        lin_otobos.setOnClickListener(new RideTypeOneListener(select_otobos_or_taxi.this));
        lin_taxi.setOnClickListener(new RideTypeTwoListener(select_otobos_or_taxi.this));
    }
}
