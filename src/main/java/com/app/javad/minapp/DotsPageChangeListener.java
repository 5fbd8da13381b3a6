/*
 * Keeps the dot indicator of a product image pager in step with the selected page. Each selection
 * redraws every dot through ProductsFragment.drawPageDots, using the adapter's current count, so
 * only the newly selected page's dot is highlighted. Scroll events are ignored.
 */
package com.app.javad.minapp;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.app.javad.minapp.slider.SliderAdapter;

class DotsPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductsFragment productsFragment;
    final LinearLayout dotsLayout;
    final SliderAdapter imageAdapter;

    DotsPageChangeListener(ProductsFragment fragment, LinearLayout layout, SliderAdapter adapter) {
        super();
        this.productsFragment = fragment;
        this.dotsLayout = layout;
        this.imageAdapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        productsFragment.drawPageDots(dotsLayout, imageAdapter.getCount(), position);
    }
}
