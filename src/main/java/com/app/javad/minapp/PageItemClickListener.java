package com.app.javad.minapp;

import android.view.View;

class PageItemClickListener implements View.OnClickListener {
    final CartAdapter holder;
    final CartItem item;
    final int position;

    PageItemClickListener(CartAdapter itemAdapter, CartItem productItem2, int i) {
        this.holder = itemAdapter;
        this.item = productItem2;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.clickListener != null) {
            this.holder.clickListener.onItemClick(view, this.item, this.position);
        }
    }
}
