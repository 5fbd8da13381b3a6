/*
 * Forwards a click to ProductsFragment.handleViewClick along with the anchor view fixed at
 * construction, so one fragment method serves clicks from several views.
 */
package com.app.javad.minapp;

import android.view.View;

class DelegateClickListener implements android.view.View.OnClickListener {

    final ProductsFragment fragment;

    final View anchorView;

    DelegateClickListener(ProductsFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v) {
        fragment.handleViewClick(v, anchorView);
    }
}
