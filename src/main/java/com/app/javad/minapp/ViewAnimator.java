/*
 * Static helpers for view animations. They cover height animations built on ExpandAnimation and
 * CollapseAnimation, a rotation for an arrow, and a slide-and-fade show and hide. Height
 * animations last the view's height in dp as milliseconds, so taller views animate longer.
 * collapseView ends by handing the view to HideOnAnimationEndListener, while hideView sets the
 * hidden pose at once.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class ViewAnimator {

    public interface AnimationEndCallback { public void onAnimationEnd();}

    public static void expandView(View v) {
        // Uses the height from the last measure pass; a view never measured gives 0 and a
        // zero-length animation.
        int targetHeight = v.getMeasuredHeight();

        Animation a = new CollapseAnimation(v, targetHeight);
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void expandWithCallback(View v, final AnimationEndCallback callback) {
        Animation a = prepareExpand(v);
        a.setAnimationListener(new AnimationEndListener(callback));
        v.startAnimation(a);
    }

    public static boolean rotateArrow(View v, boolean isOpening) {
        // Turns to 370 degrees when opening and back to 0 when closing; isOpening is returned
        // unchanged.
        final float targetDeg = isOpening ? 370.0f : 0.0f;

        v.animate().setDuration(200).setListener(new AnimatorEndListener()).rotation(targetDeg);
        return isOpening;
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
        // Sets the pose showView starts from: shifted down by its own height and fully
        // transparent.
        view.setTranslationY(view.getHeight());
        view.setAlpha(0.0f);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        // getHeight is 0 for a view not yet laid out, so then the view only fades in without
        // sliding.
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(200).translationY(0).setListener(
                new AnimatorEndListener()).alpha(1.f).start();
    }

    public static void collapseView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
        view.setTranslationY(0);
        view.animate().setDuration(200).translationY(view.getHeight()).setListener(
                new HideOnAnimationEndListener(view)).alpha(0.0f).start();
    }

    private static Animation prepareExpand(View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 0 before the view becomes visible, so the expand grows from nothing
        // instead of showing at full size first.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new ExpandAnimation(v, targetHeight);
        // For example, 300 px at a density of 2.0 gives 150 ms.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        return a;
    }
}
