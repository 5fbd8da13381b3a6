/*
 * Click handler for one ItemListAdapter row. It forwards the view, the CategoryInfo captured at
 * bind time and its position to the adapter's clickListener, if one is set.
 */
package com.app.javad.minapp;

import android.view.View;

class ViewHolderClickListener implements View.OnClickListener {

    final ItemListAdapter adapter;
    final CategoryInfo item;
    final int position;

    ViewHolderClickListener(ItemListAdapter adapter, CategoryInfo item, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(view, item, position);
        }
    }
}
