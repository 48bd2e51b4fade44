/*
 * Fades views in and out with AlphaAnimation and uses AnimationCallbacks to switch visibility at
 * the start or end of the animation. The factory functions can also be called directly with custom
 * start and end actions.
 */
package view.animation

import android.view.View
import android.view.animation.AlphaAnimation

fun View.fadeIn(duration: Long = 200L) {
	// A view that is already visible returns early, so repeated calls do not restart the fade.
	if (visibility == View.VISIBLE) return
	// Stops any animation on the view before the new fade starts.
	clearAnimation()
	// Visibility becomes VISIBLE when the fade starts, so the alpha ramp from 0 to 1 can be seen.
	startAnimation(createFadeInAnimation(duration, onStart = { visibility = View.VISIBLE }))
}

fun View.fadeOut(duration: Long = 200L) {
	if (visibility == View.GONE) return
	clearAnimation()
	// The view stays visible while fading from 1 to 0 and becomes GONE only when the animation
	// ends.
	startAnimation(createFadeOutAnimation(duration, onEnd = { visibility = View.GONE }))
}

fun createFadeInAnimation(
	duration: Long,
	onStart: () -> Unit = FadeInDefaultStartAction,
	onEnd: () -> Unit = FadeInDefaultEndAction,
): AlphaAnimation {
	return AlphaAnimation(0f, 1f).apply {
		this.duration = duration
		setAnimationListener(AnimationCallbacks(onStartAction = onStart, onEndAction = onEnd))
	}
}

fun createFadeOutAnimation(
	duration: Long,
	onStart: () -> Unit = FadeOutDefaultStartAction,
	onEnd: () -> Unit = FadeOutDefaultEndAction,
): AlphaAnimation {
	return AlphaAnimation(1f, 0f).apply {
		this.duration = duration
		setAnimationListener(AnimationCallbacks(onStartAction = onStart, onEndAction = onEnd))
	}
}

private object FadeInDefaultEndAction : () -> Unit {
	override fun invoke() = Unit
}

private object FadeInDefaultStartAction : () -> Unit {
	override fun invoke() = Unit
}

private object FadeOutDefaultEndAction : () -> Unit {
	override fun invoke() = Unit
}

private object FadeOutDefaultStartAction : () -> Unit {
	override fun invoke() = Unit
}
