/*
 * Opens insert_address_sefaresh_mahsol from list_address_sefaresh when the bound view is tapped.
 * The held activity is both the intent's context and the one that starts it.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final list_address_sefaresh activity;

    AddAddressClickListener(list_address_sefaresh activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,insert_address_sefaresh_mahsol.class);
        activity.startActivity(intent);
    }
}
