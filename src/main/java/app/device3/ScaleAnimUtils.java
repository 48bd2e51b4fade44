/*
 * Animates a view's scale through ViewPropertyAnimator and calls requestLayout when the animation
 * ends; a cancelled animation gets no layout request.
 */
package app.device3;

import android.animation.Animator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Contains functions for animating View scale
 */

public class ScaleAnimUtils {

	/**
	 * Uniform scale over 200 ms with an ease-out curve; scale 1.1 grows the view by ten percent on
	 * both axes.
	 */
	public static void animateScale(float scale, final View view) {
		view.animate().setDuration(200).scaleX(scale).scaleY(scale)
				.setInterpolator(new LinearOutSlowInInterpolator())
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {

					}

					@Override
					public void onAnimationEnd(Animator animator) {
						view.requestLayout();
					}

					@Override
					public void onAnimationCancel(Animator animator) {

					}

					@Override
					public void onAnimationRepeat(Animator animator) {

					}
				}).start();
	}

	/**
	 * Separate X and Y factors over 100 ms at a constant rate; for example, 1.0 and 0.9 shrink
	 * only the height.
	 */
	public static void animateScaleXY(float scaleX, float scaleY, final View view) {
		view.animate().setDuration(100).scaleX(scaleX).scaleY(scaleY)
				.setInterpolator(new LinearInterpolator())
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {

					}

					@Override
					public void onAnimationEnd(Animator animator) {
						view.requestLayout();
					}

					@Override
					public void onAnimationCancel(Animator animator) {

					}

					@Override
					public void onAnimationRepeat(Animator animator) {

					}
				})
				.start();
	}
}
