/*
 * Switches the product group when a main tab is selected. It clears the category to "0", sets
 * G.selectedGroupId to the one-based tab position, reloads the pager and rebuilds the sub-tabs.
 * owner.sortMode gates the switch: a selection while it is 0 is skipped, and it is left at 1
 * afterward.
 */
package com.app.javad.minapp;

import android.support.design.widget.TabLayout;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    private final froshgahMahsolat owner;

    TabSelectListener(froshgahMahsolat owner) {


        this.owner = owner;

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {


    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {


    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Cleared even when the rest of the selection is skipped.
        G.selectedCategoryId = "0";

        if (owner.sortMode != 0) {

            // One-based, so the first tab at position 0 gives "1".
            G.selectedGroupId =""+(tab.getPosition()+1);

            // TabReselectListener skips its reload while filterMode is 0.
            owner.filterMode = 0;

            owner.setupPager(owner.viewPager);

            owner.refreshSubTabs();

        }

        owner.sortMode = 1;

    }

}
