package com.app.javad.minapp;

import android.view.View;
import android.widget.ImageView;

/**
 * Swaps the two icons, adds one to the shown count, and reports "1" through loadProductDetails.
 */
class IncrementServiceClickListener implements android.view.View.OnClickListener {

    final ProductsFragment activity;

    final ImageView hiddenView;

    final ImageView shownView;

    final ServiceInfo info;

    IncrementServiceClickListener(ProductsFragment productsFragment, ImageView img_add, ImageView img_remove, ServiceInfo info1) {
        activity = productsFragment;
        hiddenView = img_add;
        shownView = img_remove;
        info = info1;
    }


    @Override
    public void onClick(View v) {
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);


        // Non-numeric text here throws NumberFormatException.
        int productLikeCount = Integer.parseInt(activity.likeCountView.getText().toString());
        productLikeCount += 1;

        activity.likeCountView.setText(NumberFormatter.toPersianDigits(String.valueOf(productLikeCount)));
        activity.loadProductDetails(info.code, info.id, "1");

        // Kept as ASCII digits, while the view gets the toPersianDigits output.
        info.likeCount = String.valueOf(productLikeCount);


    }
}
