/*
 * Adapts up to three Kotlin lambdas to Animation.AnimationListener, so callers pass only the
 * callbacks they need. Each omitted callback defaults to an object that does nothing.
 */
package view.animation

import android.view.animation.Animation

/**
 * Parameters come in the order repeat, start, end, which differs from the listener's methods, so
 * callers pass them by name, as ViewAnimations does.
 */
internal class AnimationCallbacks(
	private val onRepeatAction: () -> Unit = NoOpRepeatAction,
	private val onStartAction: () -> Unit = NoOpStartAction,
	private val onEndAction: () -> Unit = NoOpEndAction,
) : Animation.AnimationListener {

	override fun onAnimationEnd(animation: Animation?) {
		onEndAction()
	}

	override fun onAnimationRepeat(animation: Animation?) {
		onRepeatAction()
	}

	override fun onAnimationStart(animation: Animation?) {
		onStartAction()
	}

	private object NoOpEndAction : () -> Unit {
		override fun invoke() = Unit
	}
	private object NoOpRepeatAction : () -> Unit {
		override fun invoke() = Unit
	}
	private object NoOpStartAction : () -> Unit {
		override fun invoke() = Unit
	}
}
