/*
 * Row click handler that, on click, fetches the artisan at its stored position and hands it to the
 * adapter's listener.
 */
package com.app.javad.minapp.clips_honarmandan;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final HonarmandanAdapter adapter;
    final int position;

    ItemClickListener(HonarmandanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is registered.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, adapter.artisans.get(position), position);
        }
    }
}
