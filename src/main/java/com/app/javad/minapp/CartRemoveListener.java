package com.app.javad.minapp;

import android.view.View;

class CartRemoveListener implements CartAdapter.ItemClickListener {

    final CartFragment fragment;

    CartRemoveListener(CartFragment cartFragment) {
        super();
        fragment = cartFragment;
    }

    @Override
    public void onItemClick(View view, CartItem productitem2, int i) {
        // Discount flag "1" entries are counted in discountedTotal; all other entries are counted
        // in regularTotal.
        if (productitem2.discountFlag.equals("1")) {
            G.discountedTotal = G.discountedTotal - productitem2.finalPrice;
        } else {
            G.regularTotal = G.regularTotal - productitem2.finalPrice;
        }
        G.cartTotal = G.cartTotal - productitem2.finalPrice;
        G.totalPriceView.setText((new StringBuilder()).append(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal))).append(" \u062A\u0648\u0645\u0627\u0646").toString());
        // Removal is by index, so i must still match the entry's position in cartItems.
        G.cartItems.remove(i);
        // Subtracts exactly what addToCart added: quantity times discount percent.
        G.discountSum = G.discountSum - Integer.parseInt(productitem2.quantity) * Integer.parseInt(productitem2.discountPercent);
        // A fresh fragment and a reset adapter redraw the list after the removal.
        fragment.pushFragment(CartFragment.newInstance());
        G.cartPager.setAdapter(G.cartPagerAdapter);
    }
}
