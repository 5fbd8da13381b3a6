/*
 * Forwards a slide's click, together with the SliderItem it was built for, to the adapter's
 * clickListener. The listener is read on each click and skipped while null.
 */
package com.app.javad.minapp.slider;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final SliderAdapter adapter;
    final SliderItem item;

    ItemClickListener(SliderAdapter adapter, SliderItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.clickListener != null)
        {
            adapter.clickListener.onItemClick(v, item);
        }
    }
}
