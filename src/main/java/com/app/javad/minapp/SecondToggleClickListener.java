/*
 * Expands or collapses the product's description section on a tap, handing the tapped view and
 * descriptionLayout to toggleExpand.
 */
package com.app.javad.minapp;

import android.view.View;

class SecondToggleClickListener implements View.OnClickListener {
    private final tozehat_mahsol product;

    SecondToggleClickListener(tozehat_mahsol product) {

        this.product = product;

    }

    @Override
    public void onClick(View v) {

        product.toggleExpand(v, product.descriptionLayout);

    }

}
