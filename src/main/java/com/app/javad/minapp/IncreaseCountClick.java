/*
 * Plus button for one cart row. It raises the count by one, keeps it zero-padded, writes the item
 * back into G.cartItems at the bound position and adds one unit's discounted price to cartTotal
 * and regularTotal. It then refreshes the cart total view and the row's own total.
 */
package com.app.javad.minapp;

import android.view.View;

class IncreaseCountClick implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem item;
    final int position;
    final CartAdapter.CartViewHolder holder;

    IncreaseCountClick(CartAdapter adapter, CartItem item, int position, CartAdapter.CartViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String incremented = String.valueOf(Integer.parseInt(this.item.count) + 1);
        String newCount = incremented;
        // Pads single digits only. "01" becomes "02", while "09" becomes "10" unchanged.
        if (incremented.length() == 1) {
            newCount = "0" + incremented;
        }
        this.adapter.count = newCount;
        this.item.count = newCount;
        G.cartItems.set(this.position, this.item);
        this.holder.countText.setText(NumberFormatter.toPersianDigits(newCount));
        // Adds the item's discount figure as it is, once per click, not a money amount.
        G.discountTotal = Integer.parseInt(this.item.discount) + G.discountTotal;
        // Same unit price formula as CartAdapter. For example, price 10000 and discount 15 give
        // 8500, and that amount is what the grand totals grow by.
        this.adapter.itemTotal = Integer.parseInt(this.item.price) - Integer.parseInt(this.item.price) * Integer.parseInt(this.item.discount) / 100;
        G.cartTotal += this.adapter.itemTotal;
        G.regularTotal += this.adapter.itemTotal;
        G.totalPriceView.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(G.cartTotal)) +" "+"تومان");
        // Row total uses the new count. With a count of "03", 8500 * 3 = 25500 is stored as both
        // total and finalPrice.
        this.adapter.itemTotal = (this.adapter.itemTotal* Integer.parseInt(this.item.count));
        this.item.total = this.adapter.itemTotal;
        this.item.finalPrice = this.adapter.itemTotal;
        this.holder.totalText.setText(NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(this.adapter.itemTotal)) + " " + "تومان");
    }
}
