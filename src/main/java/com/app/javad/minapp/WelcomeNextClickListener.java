/*
 * Moves the welcome pager to the next page, or goes to login when there is no further page.
 */
package com.app.javad.minapp;

import android.view.View;

class WelcomeNextClickListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    WelcomeNextClickListener(WelcomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        int current = activity.pageOffset(1);

        // The value of pageOffset(1) is compared with the page count; with 3 intro layouts, a
        // value of 3 leads to login.
        if (current < activity.introLayouts.length) {

            activity.pager.setCurrentItem(current);

        } else {

            activity.goToLogin();

        }

    }

}
