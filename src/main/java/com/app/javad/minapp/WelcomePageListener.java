package com.app.javad.minapp;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the welcome screen's controls in step with the pager. On each selection the dots are
 * updated. The next button reads start on the last page and next elsewhere, and skip is hidden on
 * the last page.
 */
class WelcomePageListener implements ViewPager.OnPageChangeListener {
    private final WelcomeActivity activity;

    WelcomePageListener(WelcomeActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {

        activity.updateDots(position);

        // With 4 intro layouts, only position 3 counts as last.
        boolean isLast = position == activity.introLayouts.length - 1;

        activity.nextButton.setText(isLast ? activity.getString(R.string.start) : activity.getString(R.string.next));

        activity.skipButton.setVisibility(isLast ? View.GONE : View.VISIBLE);

    }

}
