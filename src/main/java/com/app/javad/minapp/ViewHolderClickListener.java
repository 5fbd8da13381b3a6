package com.app.javad.minapp;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {

    final ItemListAdapter holder;
    final TaxiItemInfo item;
    final int position;

    ViewHolderClickListener(ItemListAdapter itemListAdapter, TaxiItemInfo taxiiteminfo, int i) {
        super();
        holder = itemListAdapter;
        item = taxiiteminfo;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // A null listener means the tap is ignored. The item and position are those captured when
        // the row was bound.
        if (holder.clickListener != null) {
            holder.clickListener.onItemClick(view, item, position);
        }
    }
}
