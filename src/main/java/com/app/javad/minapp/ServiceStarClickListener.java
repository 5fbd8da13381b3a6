/*
 * Toggles the activity's star between two states kept in activity.mode. From 0 it shows star1,
 * sets mode to 1 and opens an InsertStarLocationDialog. From any other mode it shows star2 and
 * sets mode to 0.
 */
package com.app.javad.minapp;

import android.view.View;

class ServiceStarClickListener implements View.OnClickListener {

    final laghv_servis activity;

    ServiceStarClickListener(laghv_servis activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.mode == 0) {
            activity.starImage
                    .setImageDrawable(activity.getResources().getDrawable(R.drawable.star1));

            // mode is set before the dialog opens, so the star already counts as on while the
            // dialog is shown.
            activity.mode = 1;
            InsertStarLocationDialog helper = new InsertStarLocationDialog(activity);
            helper.show();
        } else {
            activity.starImage
            .setImageDrawable(activity.getResources().getDrawable(R.drawable.star2));
            activity.mode = 0;
        }
    }
}
