/*
 * Click handler for one showcase tile. It looks up the product at its bound position when clicked
 * and forwards it to the adapter's listener, and does nothing if no listener is set.
 */
package com.app.javad.minapp;

import android.view.View;

class ProductRowClickListener implements View.OnClickListener {

    final ShowcaseAdapter adapter;

    final int position;

    ProductRowClickListener(ShowcaseAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onProductClick(view, adapter.products.get(position), position);
        }
    }
}
