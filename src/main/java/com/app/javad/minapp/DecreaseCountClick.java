package com.app.javad.minapp;

import android.view.View;

/**
 * Minus button for one cart row. It lowers the count by one and subtracts one unit's discounted
 * price from cartTotal and regularTotal.
 */
class DecreaseCountClick implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem item;
    final int position;
    final CartAdapter.CartViewHolder holder;

    DecreaseCountClick(CartAdapter adapter, CartItem item, int position, CartAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // At a count of 1 or below nothing happens, so a row never drops under one unit.
        if (Integer.parseInt(this.item.count) > 1) {
            String decremented = String.valueOf(Integer.parseInt(this.item.count) - 1);
            String newCount = decremented;
            // Padded to two digits the same way as the plus button, so "10" becomes "09".
            if (decremented.length() == 1)
                newCount = "0" + decremented;
            this.item.count = newCount;
            G.cartItems.set(this.position, this.item);
            this.adapter.count = newCount;
            this.holder.countText.setText(NumberFormatter.toPersianDigits(newCount));

            // Uses the same unit price formula as IncreaseCountClick, so a plus followed by a
            // minus returns cartTotal and regularTotal to their earlier values.
            this.adapter.itemTotal = Integer.parseInt(this.item.price) - Integer.parseInt(this.item.price) * Integer.parseInt(this.item.discount) / 100;
            G.cartTotal -= this.adapter.itemTotal;
            G.regularTotal -= this.adapter.itemTotal;
            G.totalPriceView.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal)) +" "+ "تومان");
            this.adapter.itemTotal = (this.adapter.itemTotal * Integer.parseInt(this.item.count));
            this.item.total = this.adapter.itemTotal;
            this.item.finalPrice = this.adapter.itemTotal;
            this.holder.totalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(this.adapter.itemTotal)) +" "+ "تومان");
        }
    }
}
