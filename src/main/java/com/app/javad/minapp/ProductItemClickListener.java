/*
 * Forwards a tap on a product's description area to the adapter's itemClickListener, read at click
 * time. It does so only when the product's stock is not "0" and a listener is set.
 */
package com.app.javad.minapp;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener
{
    final ProductAdapter adapter;
    final ProductItem product;
    final int position;

    ProductItemClickListener(ProductAdapter adapter, ProductItem product, int position)
    {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        if (!this.product.stock.equals("0") && this.adapter.itemClickListener != null)
        {
            this.adapter.itemClickListener.onItemClick(view, this.product, this.position);
        }
    }
}
