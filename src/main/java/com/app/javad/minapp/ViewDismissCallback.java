/*
 * When the animation ends, scrolls the fragment's dialogScrollView to the given view through
 * ImageLoader.scrollTo.
 */
package com.app.javad.minapp;

import android.view.View;

class ViewDismissCallback implements ViewAnimator.AnimationEndCallback {
    final ProductsFragment fragment;
    final View view;

    ViewDismissCallback(ProductsFragment fragment, View view) {
        this.fragment=fragment;
        this.view=view;
    }

    @Override
    public void onAnimationEnd() {
        ImageLoader.scrollTo(fragment.dialogScrollView, view);
    }
}
