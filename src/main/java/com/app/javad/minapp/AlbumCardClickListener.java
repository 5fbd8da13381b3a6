/*
 * Click handler for an album card: it routes the card's entry through a new ActionRouter.
 */
package com.app.javad.minapp;

import android.view.View;

class AlbumCardClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;
    final PendingEntry item;

    AlbumCardClickListener(AlbumAdapter adapter, PendingEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ActionRouter router = new ActionRouter();
        // ActionRouter gets the entry's id, title and status, with null in the second and fifth
        // arguments.
        router.handleSelection(item.getId(), null, item.getTitle(), item.getStatus(), null);
    }
}
