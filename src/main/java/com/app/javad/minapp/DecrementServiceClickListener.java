/*
 * Swaps two image views and lowers the like count shown by the ProductsFragment by one. It then
 * asks the fragment to load product details for this item with flag "0". The new count is stored
 * in ServiceInfo.likeCount so the item matches the label.
 */
package com.app.javad.minapp;

import android.view.View;
import android.widget.ImageView;

class DecrementServiceClickListener implements android.view.View.OnClickListener {

    final ProductsFragment fragment;

    final ImageView hiddenView;

    final ImageView shownView;

    final ServiceInfo info;

    DecrementServiceClickListener(ProductsFragment fragment, ImageView hiddenView, ImageView shownView, ServiceInfo info) {
        this.fragment = fragment;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
        this.info = info;
    }


    @Override
    public void onClick(View v) {


        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);


        // The icons have already swapped, so text that does not parse as an integer throws here
        // with the icons changed but the count untouched.
        int productLikeCount = Integer.parseInt(fragment.likeCountView.getText().toString());
        // There is no lower bound, so a count of 0 becomes -1.
        productLikeCount -= 1;

        fragment.likeCountView.setText(NumberFormatter.toPersianDigits(String.valueOf(productLikeCount)));

        fragment.loadProductDetails(info.code, info.id, "0");
        info.likeCount = String.valueOf(productLikeCount);

    }
}
