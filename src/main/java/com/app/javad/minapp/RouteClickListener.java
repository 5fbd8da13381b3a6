package com.app.javad.minapp;

import android.view.View;

/**
 * Thumbnail tap handler of a home card: routes the card like a tap on the card itself.
 */
class RouteClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final PendingEntry item;

    RouteClickListener(AlbumAdapter adapter, PendingEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new ActionRouter().handleSelection(item.getId(), null, item.getTitle(), item.getStatus(), null);
    }
}
