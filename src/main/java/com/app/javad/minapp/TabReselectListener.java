package com.app.javad.minapp;

import android.support.design.widget.TabLayout;

class TabReselectListener implements TabLayout.b_2 {
    private final froshgahMahsolat owner;

    TabReselectListener(froshgahMahsolat owner) {

        this.owner = owner;

    }

    @Override
    public void a(TabLayout.f_2 tab) {


    }

    @Override
    public void b(TabLayout.f_2 tab) {


    }

    @Override
    public void c(TabLayout.f_2 tab) {

        // While filterMode is 0, a call only sets it to 1. After that, each call uses the tab text
        // as the subcategory and rebuilds the pager.
        if (owner.filterMode == 1) {

            MtaxiApplication.selectedSubCategory = tab.d().toString();

            owner.setupPager(owner.viewPager);

            owner.filterMode = 0;

        }

        owner.filterMode = 1;

    }

}
