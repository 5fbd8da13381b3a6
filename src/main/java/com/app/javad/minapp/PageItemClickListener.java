/*
 * Click listener for one cart row. It forwards the view along with the item and position captured
 * when it was built. It reads the adapter's clickListener at click time and does nothing if that
 * is null.
 */
package com.app.javad.minapp;

import android.view.View;

class PageItemClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem item;
    final int position;

    PageItemClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(view, this.item, this.position);
        }
    }
}
