/*
 * Keeps the dot indicator in step with the slider by redrawing every dot once the ViewPager
 * selects a new page. Scroll progress and scroll state changes are ignored.
 */
package com.app.javad.minapp.index_ateleyeh;

import android.support.v4.view.ViewPager;

class DotsPageListener implements ViewPager.OnPageChangeListener {
    final index_ateleyeh activity;

    DotsPageListener(index_ateleyeh activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.updateDots(this.activity.dotsLayout, this.activity.sliderAdapter.getCount(), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
