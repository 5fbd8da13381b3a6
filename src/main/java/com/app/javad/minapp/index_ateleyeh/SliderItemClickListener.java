package com.app.javad.minapp.index_ateleyeh;

import android.view.View;

class SliderItemClickListener implements View.OnClickListener {
    final index_ateleyeh.ImageSliderAdapter adapter;
    final ImageItem item;

    SliderItemClickListener(index_ateleyeh.ImageSliderAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read per click, and while null nothing happens.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, item);
        }
    }
}
