/*
 * Lowers the product quantity by one, never below 1, and refreshes the count and price views in
 * Persian digits. The quantity is kept as zero-padded text in owner.quantityText. The price is
 * recomputed from originalPrice and discountPercent on each click.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.TextView;

class DecreaseClickListener implements View.OnClickListener {
    private final tozehat_mahsol owner;
    private final TextView priceView;
    private final TextView countView;

    DecreaseClickListener(tozehat_mahsol owner, TextView countView, TextView priceView) {


        this.owner = owner;

        this.countView = countView;

        this.priceView = priceView;

    }


    @Override
    public void onClick(View v) {

        int count = Integer.parseInt(owner.quantityText);

        // At a quantity of 1 the click does nothing, so the quantity cannot reach 0.
        if (count > 1) {

            count--;

            String value = String.valueOf(count);

            if (value.length() == 1) {

                // Pads single digits to two, so 9 becomes "09".
                value = "0" + value;

            }

            owner.quantityText = value;

            countView.setText(NumberFormatter.toPersianDigits(value));

            // Uses integer division. An original price of 1000 at 15% gives 1000 - 15000/100 =
            // 850, and at 3 items the price becomes 2550.
            owner.finalPrice = Integer.parseInt(owner.originalPrice) - (Integer.parseInt(owner.originalPrice) * Integer.parseInt(owner.discountPercent) / 100);

            owner.finalPrice = owner.finalPrice * Integer.parseInt(value);

            String price = NumberFormatter.toPersianDigits(NumberFormatter.formatWithSeparators(owner.finalPrice))+" تومان";

            priceView.setText(price);

        }

    }

}
