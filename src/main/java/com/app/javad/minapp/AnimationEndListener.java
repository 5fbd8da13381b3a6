/*
 * Adapts a view Animation's listener to ViewAnimator.AnimationEndCallback. Only the end event is
 * forwarded; start and repeat events are ignored.
 */
package com.app.javad.minapp;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final ViewAnimator.AnimationEndCallback callback;

    AnimationEndListener(ViewAnimator.AnimationEndCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // This fires once, when the animation finishes, and not on each repeat.
        callback.onAnimationEnd();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
