package com.app.javad.minapp;

import android.view.View;

/**
 * Opens the marketer's section only when openStatus is "1"; taps on a closed marketer do nothing.
 */
class AddToCartListener implements View.OnClickListener {
    final MarketerListAdapter.ViewHolder holder;
    final Marketer item;

    AddToCartListener(MarketerListAdapter.ViewHolder holder, Marketer item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionNavigator sectionNavigator = new SectionNavigator();
        if(item.openStatus.equals("1")) {
            // The service area is stored globally before navigate, so it matches the marketer
            // being opened.
            G.selectedServiceArea = item.serviceArea;
            sectionNavigator.navigate(item.id, item.ownerName, item.name, item.mobile, item.phone, item.email, item.website, item.instagram,
                    item.telegram, item.description, item.openTime,item.closeTime,item.workDays,item.imagePath,item.deliveryCost,item.longitude, item.rating);
        }
    }
}
