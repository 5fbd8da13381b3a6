/*
 * Reloads the product pager for a selected sub-tab, using the tab's text as the category id.
 * owner.filterMode works as a gate: the reload runs only when it is 1, and the method always
 * leaves it at 1. A selection that arrives while it is 0 is therefore skipped.
 */
package com.app.javad.minapp;

import android.support.design.widget.TabLayout;

class TabReselectListener implements TabLayout.OnTabSelectedListener {
    private final froshgahMahsolat owner;

    TabReselectListener(froshgahMahsolat owner) {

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

        if (owner.filterMode == 1) {

            // tab.getText() must be non-null; its text is used as the category id as it stands.
            G.selectedCategoryId = tab.getText().toString();

            owner.setupPager(owner.viewPager);

            owner.filterMode = 0;

        }

        // Ends at 1 on both paths, re-arming the gate for the next selection.
        owner.filterMode = 1;

    }

}
