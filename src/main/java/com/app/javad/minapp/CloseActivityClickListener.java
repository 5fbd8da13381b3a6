/*
 * Finishes the given laghv_servis activity when the attached view is tapped, closing that screen.
 */
package com.app.javad.minapp;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener{

   final laghv_servis activity;

    CloseActivityClickListener(laghv_servis activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
