/*
 * Updates the slider caption when a page is selected. The title and brief views show the selected
 * UserRecord's name and family. The marketer name view shows the first record's userName, and the
 * owner redraws its dots for the new position.
 */
package com.app.javad.minapp;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final main_cardviewda owner;
    private final List pages;

    PagerChangeListener(main_cardviewda owner, List pages) {

        this.owner = owner;
        this.pages = pages;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Views are looked up on every selection, so the owner's layout must contain R.id.title,
        // R.id.brief and R.id.txt_marketer_name.
        TextView titleText = ((TextView)owner.findViewById(R.id.title));
        TextView briefText = ((TextView)owner.findViewById(R.id.brief));
        TextView marketerName = ((TextView)owner.findViewById(R.id.txt_marketer_name));

        titleText.setText(((UserRecord)pages.get(position)).name);
        briefText.setText(((UserRecord)pages.get(position)).family);
        // Reads index 0, not position, so the marketer name stays the same on every page.
        marketerName.setText(((UserRecord)pages.get(0)).userName);
        owner.setupDots(owner.dotsLayout, owner.sliderAdapter.getCount(), position);
    }
}
