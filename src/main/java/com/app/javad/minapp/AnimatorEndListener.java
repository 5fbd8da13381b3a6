/*
 * Animator listener whose end hook only calls the adapter's default, which does nothing.
 */
package com.app.javad.minapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimatorEndListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
