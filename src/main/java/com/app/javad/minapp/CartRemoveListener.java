package com.app.javad.minapp;

import android.view.View;

class CartRemoveListener implements CartAdapter.ItemClickListener {

    final CartFragment fragment;

    CartRemoveListener(CartFragment cartFragment) {
        super();
        fragment = cartFragment;
    }

    @Override
    public void onItemClick(View view, ProductItem2 productitem2, int i) {
        // Discount flag "1" entries are counted in discountedTotal; all other entries are counted
        // in regularTotal.
        if (productitem2.discountFlag.equals("1")) {
            MtaxiApplication.discountedTotal = MtaxiApplication.discountedTotal - productitem2.finalPrice;
        } else {
            MtaxiApplication.regularTotal = MtaxiApplication.regularTotal - productitem2.finalPrice;
        }
        MtaxiApplication.cartTotal = MtaxiApplication.cartTotal - productitem2.finalPrice;
        MtaxiApplication.totalPriceView.setText((new StringBuilder()).append(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(MtaxiApplication.cartTotal))).append(" \u062A\u0648\u0645\u0627\u0646").toString());
        // Removal is by index, so i must still match the entry's position in cartItems.
        MtaxiApplication.cartItems.remove(i);
        // Subtracts exactly what addToCart added: quantity times discount percent.
        MtaxiApplication.discountSum = MtaxiApplication.discountSum - Integer.parseInt(productitem2.quantity) * Integer.parseInt(productitem2.discountPercent);
        // A fresh fragment and a reset adapter redraw the list after the removal.
        fragment.pushFragment(CartFragment.newInstance());
        MtaxiApplication.cartPager.setAdapter(MtaxiApplication.cartPagerAdapter);
    }
}
