/*
 * Shrinks a view's layout height from initialHeight to zero over the animation, then removes it
 * from layout.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    final View view;
    final int initialHeight;

    CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // At the final frame the view is set to GONE instead of being given height zero, so it
        // takes no space; its height param keeps the last in-between value.
        if (interpolatedTime == 1.0F) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height falls linearly: with initialHeight 200 and interpolatedTime 0.25, the height
            // is 200 - 50 = 150.
            layoutParams.height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        // This tells the animation system that the view's bounds change on each frame.
        return true;
    }
}
