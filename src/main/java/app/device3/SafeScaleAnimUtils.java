package app.device3;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Contains functions for animating View scale only while the view is attached
 */

public class SafeScaleAnimUtils {


	/**
	 * This version makes sure view is attached to window, and only requests layout when view is not in layout
	 */
	public static void animateScaleIfAttached(float scale, final View view) {

		// A detached view is skipped entirely, and no animation is started.
		if(!ViewCompat.isAttachedToWindow(view))
			return;

		view.animate().setDuration(200).scaleX(scale).scaleY(scale)
				.setInterpolator(new LinearOutSlowInInterpolator())
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animator) {

					}

					@Override
					public void onAnimationEnd(Animator animator) {
						// The view may have been detached during the 200 ms run. Calling
						// requestLayout while a layout pass is in progress is also avoided.
						if(ViewCompat.isAttachedToWindow(view) && !view.isInLayout()) {
							view.requestLayout();
						}
					}

					@Override
					public void onAnimationCancel(Animator animator) {
						// Unlike ScaleAnimUtils, a cancelled animation still gets a layout
						// request, so the size at the moment of cancel is applied.
						if(ViewCompat.isAttachedToWindow(view) && !view.isInLayout()) {
							view.requestLayout();
						}
					}

					@Override
					public void onAnimationRepeat(Animator animator) {

					}
				}).start();
	}
}
