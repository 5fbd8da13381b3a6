/*
 * Grows a view's layout height from zero to targetHeight over the animation, then lets it size to
 * its content.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    final int targetHeight;
    final View view;

    ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // With targetHeight 200 and interpolatedTime 0.5, the height is 100; at 1.0 it becomes
        // WRAP_CONTENT, so the end height is the content's own.
        view.getLayoutParams().height = interpolatedTime == 1.0F ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
