package com.app.javad.minapp;

import android.view.View;

/**
 * Sends adapter item clicks unchanged to ProductListFragment.showProductDialog.
 */
class ItemClickForwarder implements ProductAdapter.OnItemActionListener {

    final ProductListFragment target;

    ItemClickForwarder(ProductListFragment target){
        this.target = target;
    }

    @Override
    public void onItemClick(View view, ProductItem item, int position) {
        this.target.showProductDialog(view, item, position);
    }

}
