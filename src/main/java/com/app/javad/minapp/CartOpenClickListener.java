/*
 * Opens the cart list screen list_sabad_kharid from the product store screen when the view is
 * tapped.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class CartOpenClickListener implements View.OnClickListener {
    private final froshgahMahsolat activity;

    CartOpenClickListener(froshgahMahsolat activity) {


        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, list_sabad_kharid.class);

        activity.startActivity(intent);

    }

}
