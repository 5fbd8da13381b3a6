/*
 * A loading indicator made of three dots in equal-width containers. The dot colour comes from the
 * background colour present at construction. Sizing and animation wait for the first layout, when
 * width and height are known. Each dot moves up and down forever, offset in time to give a wave,
 * and running animators are stopped when the view leaves the window.
 */
package com.app.javad.minapp;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Three dots bouncing in turn; every constructor builds the dots.
 */
public class ViewLoadingDotsBounce extends LinearLayout {

  private ImageView[] dots;
  private ObjectAnimator[] dotAnimators;
  private GradientDrawable dotDrawable;
  private Context context;
  /**
   * Ensures dots are sized and animators started only on the first layout pass.
   */
  boolean animationStarted = false;

  public ViewLoadingDotsBounce(Context context) {
    super(context);
    this.dotDrawable = new GradientDrawable();
    this.context = context;
    setupDots();
  }

  /**
   * Only this constructor forces horizontal orientation, centre gravity and match-parent size. The
   * other two rely on the LinearLayout defaults or on XML.
   */
  public ViewLoadingDotsBounce(Context context, AttributeSet attrs) {
    super(context,attrs);
    this.dotDrawable = new GradientDrawable();
    this.context=context;


      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER);
      this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                                            LayoutParams.MATCH_PARENT));


    setupDots();
  }

  public ViewLoadingDotsBounce(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.dotDrawable = new GradientDrawable();
    this.context = context;
    setupDots();
  }

  private void startAnimations() {
    dotAnimators = new ObjectAnimator[3];
    for (int i = 0; i < 3; i++) {

      // Integer division sets the travel. With a height of 60, each dot starts 10 px below centre
      // and animates to 10 px above.
      dots[i].setTranslationY(getHeight() / 6);
      dotAnimators[i] = ObjectAnimator.ofPropertyValuesHolder(dots[i], PropertyValuesHolder
              .ofFloat(TRANSLATION_X, 0),
                                                              PropertyValuesHolder.ofFloat(
                                                                  TRANSLATION_Y,
                                                                  -getHeight() / 6));
      // REVERSE with INFINITE makes each dot go up and back down endlessly. TRANSLATION_X stays at
      // 0, so there is no sideways motion.
      dotAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
      dotAnimators[i].setRepeatMode(ValueAnimator.REVERSE);
      dotAnimators[i].setDuration(500);
      // Start delays of 0, 166 and 332 ms, each within one 500 ms leg, make the dots move in turn.
      dotAnimators[i].setStartDelay(i * 166);
      dotAnimators[i].start();
    }
  }

  private void setupDots() {
    // The background is read before it is replaced with transparent. An XML colour background
    // therefore becomes the dot colour, while any other or missing background gives gray.
    Drawable bg = getBackground();
    int color = Color.GRAY;
    if (bg instanceof ColorDrawable) {
      color = ((ColorDrawable) bg).getColor();
    }
    setBackgroundColor(Color.TRANSPARENT);
    this.removeAllViews();
    dots = new ImageView[3];
    // One drawable is shared by all three dots, so they always have the same colour and shape.
    dotDrawable.setShape(GradientDrawable.OVAL);
    dotDrawable.setColor(color);
    // The 200×200 intrinsic size is overridden once onLayout sets the dot layout params.
    dotDrawable.setSize(200, 200);
    // Zero width with weight 1 splits the layout's width into three equal containers. The same
    // params object is reused for each container.
    LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
    layoutParams.weight = 1;
    LinearLayout[] dotContainers = new LinearLayout[3];
    for (int i = 0; i < 3; i++) {
      dotContainers[i] = new LinearLayout(context);
      dotContainers[i].setGravity(Gravity.CENTER);
      dotContainers[i].setLayoutParams(layoutParams);
      dots[i] = new ImageView(context);
      dots[i].setBackgroundDrawable(dotDrawable);
      dotContainers[i].addView(dots[i]);
      this.addView(dotContainers[i]);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Animators only exist once the view has been laid out
    if (dotAnimators == null) {
      return;
    }
    for (int i = 0; i < 3; i++) {
      // Only running animators are stopped; removing listeners first keeps end() from triggering
      // callbacks.
      if (dotAnimators[i].isRunning()) {
        dotAnimators[i].removeAllListeners();
        dotAnimators[i].end();
        dotAnimators[i].cancel();
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (!animationStarted) {
      animationStarted = true;
      // Each dot becomes a square one fifth of the view's width. A width of 300 gives 60×60 dots,
      // leaving space in each third.
      LinearLayout.LayoutParams layoutParams = new LayoutParams(getWidth() / 5, getWidth() / 5);
      for (int i = 0; i < 3; i++) {
        dots[i].setLayoutParams(layoutParams);
      }
      // Starting here uses the laid-out height for the bounce distance. Before layout, getHeight()
      // would be 0 and the dots would not move.
      startAnimations();
    }
  }
}
