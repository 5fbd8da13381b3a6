/*
 * Pages a list of SliderItem images in a ViewPager, inflating one item_slider_image view per page
 * and loading each imageUrl as given. Each page's ripple layout gets an ItemClickListener, which
 * passes the click and its item to clickListener when one is set. setItems swaps the list and
 * tells the pager to refresh.
 */
package com.app.javad.minapp.slider;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.javad.minapp.ImageLoader;
import com.app.javad.minapp.R;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private List<SliderItem> items;
    private Activity activity;

    public SliderAdapter(Activity activity, List<SliderItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, and the cast expects that root to be a
        // RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {



        // position comes from the pager and is below getCount.
        final SliderItem item = items.get(position);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_slider_image, container, false);

        ImageView image = view.findViewById(R.id.image);
        MaterialRippleLayout lyt_parent = view.findViewById(R.id.lyt_parent);

        // imageUrl is passed as it is, with no base prefix added.
        ImageLoader.loadImage(activity, image, item.imageUrl);

        lyt_parent.setOnClickListener(new ItemClickListener(this, item));
        ((ViewPager) container).addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    public void setItems(List<SliderItem> items) {
        // Keeps the caller's list reference, and notifyDataSetChanged makes the pager read the new
        // count.
        this.items = items;
        notifyDataSetChanged();
    }

    interface OnSliderItemClickListener {
        void onItemClick(View v, SliderItem item);
    }
    /**
     * While null, page clicks are ignored, because ItemClickListener checks it on every click.
     */
    OnSliderItemClickListener clickListener;
}
