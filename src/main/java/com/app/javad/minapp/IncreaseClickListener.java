/*
 * Raises the product quantity by one and refreshes the count and price views in Persian digits. It
 * works like the decrease listener but has no upper bound.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.TextView;

class IncreaseClickListener implements View.OnClickListener {
    private final tozehat_mahsol owner;
    private final TextView priceView;
    private final TextView countView;

    IncreaseClickListener(tozehat_mahsol owner, TextView countView, TextView priceView) {


        this.owner = owner;

        this.countView = countView;

        this.priceView = priceView;

    }


    @Override
    public void onClick(View v) {

        int count = Integer.parseInt(owner.quantityText);

        count++;

        String value = String.valueOf(count);

        // Pads only to two digits, so 9 becomes "09" while 99 becomes "100".
        if (value.length() == 1) value = "0" + value;

        owner.quantityText = value;

        countView.setText(NumberFormatter.toPersianDigits(value));

        // Discounted unit price by integer division, then multiplied by the new quantity. For
        // example, 2000 at 10% with a quantity of 2 gives 1800 × 2 = 3600.
        owner.finalPrice = Integer.parseInt(owner.originalPrice) - (Integer.parseInt(owner.originalPrice) * Integer.parseInt(owner.discountPercent) / 100);

        owner.finalPrice = owner.finalPrice * Integer.parseInt(value);

        String price = NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(owner.finalPrice))+" تومان";

        priceView.setText(price);

    }

}
