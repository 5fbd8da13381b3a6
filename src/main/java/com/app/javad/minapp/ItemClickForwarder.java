/*
 * Holds one ProductsFragment and relays each click's view, item and position to it.
 */
package com.app.javad.minapp;

import android.view.View;

/**
 * Sends adapter item clicks unchanged to ProductsFragment.showProductDialog.
 */
class ItemClickForwarder implements ProductAdapter.OnItemClickListener {

    final ProductsFragment target;

    ItemClickForwarder(ProductsFragment target){
        this.target = target;
    }

    @Override
    public void onItemClick(View view, ProductItem item, int position) {
        // The cast to ServiceInfo means an item of any other ProductItem type throws
        // ClassCastException here.
        this.target.showProductDialog(view, (ServiceInfo) item, position);
    }

}
