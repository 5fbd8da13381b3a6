package com.app.javad.minapp.index_ateleyeh;

import android.view.View;

class SliderItemClickListener implements View.OnClickListener {
    final index_ateleyeh.ImageSliderAdapter listener;
    final ImageItem item;

    SliderItemClickListener(index_ateleyeh.ImageSliderAdapter listener, ImageItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The field named listener is the adapter; its own listener is read per click, and while
        // null nothing happens.
        if (listener.listener != null) {
            listener.listener.onItemClick(v, item);
        }
    }
}
