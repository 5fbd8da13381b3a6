/*
 * Animation-end callback that scrolls the owner's scrollView to the stored view, so the scroll
 * happens only after the animation has finished.
 */
package com.app.javad.minapp;

import android.view.View;

class ViewCallbackHolder implements ViewAnimator.AnimationEndCallback {

    final tozehat_mahsol owner;
    final View view;

    ViewCallbackHolder(tozehat_mahsol owner , View view) {

        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        ImageLoader.scrollToView(owner.scrollView, view);
    }
}
