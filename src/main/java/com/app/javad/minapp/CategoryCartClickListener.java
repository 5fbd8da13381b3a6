/*
 * Opens the cart list screen list_sabad_kharid from the froshgahTaghsimBandi category screen when
 * the view is tapped.
 */
package com.app.javad.minapp;

import android.content.Intent;
import android.view.View;

class CategoryCartClickListener implements View.OnClickListener {
    private final froshgahTaghsimBandi activity;

    CategoryCartClickListener(froshgahTaghsimBandi activity) {


        this.activity = activity;

    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, list_sabad_kharid.class);

        activity.startActivity(intent);

    }

}
