package com.app.javad.minapp;

import android.view.View;

class CartRemoveListener implements CartAdapter.ItemClickListener {

    final CartFragment fragment;

    CartRemoveListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, CartItem item, int position) {
        // Discount flag "1" entries are counted in discountedTotal; all other entries are counted
        // in regularTotal.
        if (item.discountFlag.equals("1")) {
            G.discountedTotal = G.discountedTotal - item.finalPrice;
        } else {
            G.regularTotal = G.regularTotal - item.finalPrice;
        }
        G.cartTotal = G.cartTotal - item.finalPrice;
        G.totalPriceView.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal)) + " \u062A\u0648\u0645\u0627\u0646");
        // Removal is by index, so position must still match the entry's position in cartItems.
        G.cartItems.remove(position);
        // Subtracts exactly what addToCart added: quantity times discount percent.
        G.discountSum = G.discountSum - Integer.parseInt(item.quantity) * Integer.parseInt(item.discountPercent);
        // A fresh fragment and a reset adapter redraw the list after the removal.
        fragment.pushFragment(CartFragment.newInstance());
        G.cartPager.setAdapter(G.cartPagerAdapter);
    }
}
