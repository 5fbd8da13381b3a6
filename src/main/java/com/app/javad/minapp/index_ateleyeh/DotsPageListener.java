package com.app.javad.minapp.index_ateleyeh;

import android.support.v4.view.ViewPager;

class DotsPageListener implements ViewPager.OnPageChangeListener {
    final index_ateleyeh activity;

    DotsPageListener(index_ateleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Redraws every dot on each page change; the count is read fresh from the adapter.
        this.activity.updateDots(this.activity.dotsLayout, this.activity.sliderAdapter.getCount(), i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
