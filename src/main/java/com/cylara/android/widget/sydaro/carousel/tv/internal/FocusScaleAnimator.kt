/*
 * Animates a view's X and Y scale to 1.0 or 0.88 over 300 ms, starting from whatever scale the
 * view currently has.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal

import android.view.View

/**
 * Scale values match SydaRoCtaButton.setCta: 1.0 when focused, 0.88 otherwise.
 */
object FocusScaleAnimator {

	/**
	 * JvmStatic lets Java callers write FocusScaleAnimator.scaleUp(view) without going through
	 * INSTANCE.
	 */
	@JvmStatic
	fun scaleUp(view: View) {
		animateScaleUp(view)
	}

	@JvmStatic
	fun scaleDown(view: View) {
		animateScaleDown(view)
	}

	private fun animateScaleUp(view: View) {
		view.animate()
			.scaleX(1.0f)
			.scaleY(1.0f)
			.setDuration(300L)
			.start()
	}

	private fun animateScaleDown(view: View) {
		view.animate()
			.scaleX(0.88f)
			.scaleY(0.88f)
			.setDuration(300L)
			.start()
	}
}
