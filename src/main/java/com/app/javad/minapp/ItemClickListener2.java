package com.app.javad.minapp;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {

    final ShowcaseAdapter adapter;

    final int position;

    ItemClickListener2(ShowcaseAdapter productadapter2, int i) {
        super();
        adapter = productadapter2;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // A null listener means the tap is ignored. The position is the one captured when the row
        // was bound.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onProductClick(view, (ServiceInfo) adapter.products.get(position), position);
        }
    }
}
