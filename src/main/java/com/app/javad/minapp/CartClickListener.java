/*
 * Click handler on the froshgahMahsolat store screen that opens the list_sabad_kharid screen from
 * that activity.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class CartClickListener implements View.OnClickListener {
    final froshgahMahsolat activity;

    CartClickListener(froshgahMahsolat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, list_sabad_kharid.class);
        activity.startActivity(intent);
    }
}
