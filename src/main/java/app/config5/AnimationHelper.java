/*
 * Runs short view animations: a top-margin slide, a height change, a progress sweep and a tween
 * loaded from a resource. The margin and height animators send each interpolated int to a private
 * update method. That method writes the value into the view's layout params and requests a layout,
 * so the view is re-measured on every frame.
 */
package app.config5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationHelper {

  /**
   * The params passed in must be the object the view actually holds. Only the top margin is
   * rewritten, and the other three margins are read back from it on each frame. The slide lasts
   * 300 ms.
   */
  public static void animateMargin(View view, FrameLayout.LayoutParams params, int startMargin, int endMargin) {
    ValueAnimator animator = ValueAnimator.ofInt(startMargin, endMargin);
    animator.setInterpolator(new FastOutSlowInInterpolator());
    animator.setDuration(300);
    animator.addUpdateListener((updated) -> AnimationHelper.updateMargin(params, view, updated));
    animator.start();
  }

  private static void updateMargin(FrameLayout.LayoutParams params, View view, ValueAnimator updated) {
    int value = (int) updated.getAnimatedValue();
    params.setMargins(params.leftMargin, value, params.rightMargin, params.bottomMargin);
    view.requestLayout();
  }

  private static void updateHeight(View view, ValueAnimator updated) {
    int value = (int) updated.getAnimatedValue();
    view.getLayoutParams().height = value;
    view.requestLayout();
  }

  public static void startAnimation(Context context, View view, int id) {
    Animation animation = AnimationUtils.loadAnimation(context, id);
    view.startAnimation(animation);
  }

  public static void animateProgress(View v, int from, int to) {
    // Drives the view's "progress" property by reflection, so the view needs a setProgress(int)
    // method. The sweep starts after a one-second delay and then runs for one second.
    ObjectAnimator anim = ObjectAnimator.ofInt(v, "progress", from, to);
    anim.setDuration(1000);
    anim.setInterpolator(new DecelerateInterpolator());
    anim.setStartDelay(1000);
    anim.start();
  }

  public static void animateHeight(View targetView, int start, int end, int duration) {
    ValueAnimator animator = (ValueAnimator.ofInt(start, end)).setDuration(duration);
    animator.addUpdateListener(valueAnimator -> AnimationHelper.updateHeight(targetView, valueAnimator));

    // The interpolator is set on the AnimatorSet, which applies it to the single child animator it
    // plays.
    AnimatorSet set = new AnimatorSet();
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.play(animator);
    set.start();
  }
}
