/*
 * Fades a view in or out over the platform's short animation time and forwards start and end
 * events to an optional listener; a faded-out view ends up GONE.
 */
package app.device3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewFadeUtils {

	public static void fadeIn(View viewToFade, AnimatorListenerAdapter listener) {
		if(viewToFade != null) {
			int animDuration = viewToFade.getResources().getInteger(android.R.integer.config_shortAnimTime);
			boolean wasHidden = viewToFade.getVisibility() != View.VISIBLE;

			// Only a view that is not VISIBLE is faded in; an already visible view is left alone
			// and the listener is never called.
			if(wasHidden) {
				// Alpha is zeroed before the view becomes visible, so it does not appear at full
				// opacity before the fade starts.
				viewToFade.setAlpha(0f);
				viewToFade.setVisibility(View.VISIBLE);

				viewToFade.animate().alpha(1f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						if(listener != null) {
							listener.onAnimationStart(animation);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if(listener != null) {
							listener.onAnimationEnd(animation);
						}
					}
				});
			}
		}
	}

	public static void fadeOut(final View viewToFade, final AnimatorListenerAdapter listener) {

		if(viewToFade == null) {
			return;
		}

		int animDuration = viewToFade.getResources().getInteger(android.R.integer.config_shortAnimTime);

		// Always restarts from full opacity, even if the view was already partly faded or hidden.
		viewToFade.setAlpha(1f);
		viewToFade.animate().alpha(0f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				if(listener != null) {
					listener.onAnimationStart(animation);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				viewToFade.setVisibility(View.GONE);
				if(listener != null) {
					listener.onAnimationEnd(animation);
				}
			}

		});
	}
}
