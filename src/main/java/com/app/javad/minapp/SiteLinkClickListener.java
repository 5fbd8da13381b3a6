package com.app.javad.minapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The terms link of the registration screen: opens the app's site (G.baseUrl) in the browser.
 */
class SiteLinkClickListener implements View.OnClickListener {
    final insert_user activity;

    SiteLinkClickListener(insert_user activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(G.baseUrl)));
    }
}
