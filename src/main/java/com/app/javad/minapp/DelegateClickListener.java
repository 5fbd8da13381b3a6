package com.app.javad.minapp;

import android.view.View;

/**
 * Forwards clicks to handleViewClick with the clicked view and the view captured at construction.
 */
class DelegateClickListener implements android.view.View.OnClickListener {

    final ProductsFragment activity;

    final View anchorView;

    DelegateClickListener(ProductsFragment productsFragment, View view) {
        activity = productsFragment;
        anchorView = view;
    }

    @Override
    public void onClick(View v) {
        activity.handleViewClick(v, anchorView);
    }
}
