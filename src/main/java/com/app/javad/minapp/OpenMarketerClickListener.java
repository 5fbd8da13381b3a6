package com.app.javad.minapp;

import android.view.View;

/**
 * Opens the marketer's section only when openOrClose is "1"; taps on a closed marketer do nothing.
 */
class OpenMarketerClickListener implements View.OnClickListener {
    final MarketerListAdapter.ViewHolder holder;
    final Marketer item;

    OpenMarketerClickListener(MarketerListAdapter.ViewHolder holder, Marketer item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionNavigator sectionNavigator = new SectionNavigator();
        // The rows are the sellers of the sellers reply.
        SellerItem seller = (SellerItem) item;
        if(seller.openOrClose.equals("1")) {
            // The service area is stored globally before navigate, so it matches the marketer
            // being opened.
            G.selectedServiceArea = seller.activityArea;
            G.storeRulesPage = seller.rulesPage;
            sectionNavigator.navigate(item.id, seller.marketId, item.name, seller.statusId, item.phone, seller.maxPrice, seller.deliveryTime, item.deliveryCost,
                    seller.type, seller.payCash, seller.payCard, seller.payOnline, seller.showPrice, seller.image, seller.slider, seller.dailyRequestLimit, seller.payInPerson);
        }
    }
}
