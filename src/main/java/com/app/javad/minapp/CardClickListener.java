/*
 * Forwards a card click to the pager adapter's item click listener, together with the record bound
 * to that card. When no listener is set, the click does nothing.
 */
package com.app.javad.minapp;

import android.view.View;

class CardClickListener implements View.OnClickListener {

    final main_cardviewda.ImagePagerAdapter holder;
    final UserRecord item;

    CardClickListener(main_cardviewda.ImagePagerAdapter holder, UserRecord item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener field is read at click time, so a listener set after this object was built
        // still receives the click.
        if (this.holder.itemClickListener != null) {
            this.holder.itemClickListener.onItemClick(view, this.item);
        }
    }
}
