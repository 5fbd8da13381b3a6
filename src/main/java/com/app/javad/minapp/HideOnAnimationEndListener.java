/*
 * Animator listener that sets its view to GONE when the animation ends, so it takes no layout
 * space.
 */
package com.app.javad.minapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final View view;

    HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view is hidden even if the animation was cancelled, since the end callback also runs
        // after a cancel.
        view.setVisibility(View.GONE);
        super.onAnimationEnd(animation);
    }
}
