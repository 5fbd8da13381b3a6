/*
 * Adds the shown product to the shared cart on a tap and keeps two running totals in G: one for
 * regular products and one for discounted ones. A product whose id is already in G.cartItems is
 * refused with a Snackbar. A discount-flagged product is accepted only once the regular total
 * reaches G.discountMinPurchase.
 */
package com.app.javad.minapp;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.view.View;

class AddToCartClickListener implements View.OnClickListener {
    private final tozehat_mahsol product;

    AddToCartClickListener(tozehat_mahsol product) {

        this.product = product;

    }

    @Override
    public void onClick(View v) {

        boolean inCart = false;

        // Duplicates are found by productId alone, so the same product at a different quantity
        // still counts as already in the cart.
        for (int i = 0; i < G.cartItems.size(); i++) {

            if (G.cartItems.get(i).productId.equals(product.productId)) {

                inCart = true;

                break;

            }

        }

        if (!inCart) {

            // Flagged products need regularTotal at least discountMinPurchase, which must parse
            // as an integer. For example, "50" requires a total of 50 or more.
            if (product.discountFlag.equals("1")) {

                if (G.regularTotal >= Integer.parseInt(G.discountMinPurchase)) {

                    // Discounted items add to discountedTotal, not regularTotal, so they never
                    // count toward the threshold themselves.
                    G.discountedTotal += product.finalPrice;

                    product.addToCart();

                } else {

                    Snackbar.make(product.parentView, "جهت استفاده از محصولات با تخفیف ویژه باید خرید بالای"+G.discountMinPurchase+" هزار تومان داشته باشید ", BaseTransientBottomBar.LENGTH_SHORT).show();

                }

            } else {

                // After a quantity change, finalPrice holds the discounted unit price times the
                // quantity, so the total grows by the whole line price.
                G.regularTotal += product.finalPrice;

                product.addToCart();

            }

        } else {

            Snackbar.make(product.parentView, "این محصول ثبت شده.جهت مدیریت محصول به سبد خرید مراجعه کنید", BaseTransientBottomBar.LENGTH_SHORT).show();

        }

    }

}
