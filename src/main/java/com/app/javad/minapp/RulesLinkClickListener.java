package com.app.javad.minapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's rules page (the seller's page_ghavanin_froshgah) in the browser.
 */
class RulesLinkClickListener implements View.OnClickListener {
    final nahveh_pardakht activity;

    RulesLinkClickListener(nahveh_pardakht activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(G.storeRulesPage)));
    }
}
