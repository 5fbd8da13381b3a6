/*
 * Captures one row's item and position and reports them, with the clicked view, through the host
 * adapter.
 */
package com.app.javad.minapp;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ProductAdapter host;
    final ProductItem item;
    final int position;

    ItemClickListener(final ProductAdapter host, final ProductItem item, final int position){
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so a later change applies, and a null listener drops
        // the click.
        final ProductAdapter.OnItemActionListener listener = this.host.itemActionListener;
        if(listener != null){
            listener.onItemClick(view, this.item, this.position);
        }
    }

}
