/*
 * Expands or collapses the product's reviews section on a tap, handing the tapped view and
 * reviewsLayout to toggleExpand.
 */
package com.app.javad.minapp;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    private final tozehat_mahsol product;

    ToggleClickListener(tozehat_mahsol product) {

        this.product = product;

    }

    @Override
    public void onClick(View v) {

        product.toggleExpand(v, product.reviewsLayout);

    }

}
