/*
 * Adapts ShowcaseAdapter's product-click callback by passing the view, product and position
 * unchanged to the fragment's onProductSelected.
 */
package com.app.javad.minapp;

import android.view.View;

class ListenerForwarder implements ShowcaseAdapter.OnProductClickListener
{
    final ProductsFragment target;

    ListenerForwarder(ProductsFragment fragment)
    {
        this.target = fragment;
    }

    @Override
    public void onProductClick(View view, ServiceInfo product, int position)
    {
        this.target.onProductSelected(view, product, position);
    }
}
