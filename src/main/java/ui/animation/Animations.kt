package ui.animation

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/**
 * Builders of view animations. An animation that shows a view ([fadeIn], [createAnimationSet])
 * calls its listener when it starts, so the view can be made visible first; [fadeOut] calls it
 * when it ends, so the view is hidden once it has faded.
 */
fun fadeIn(
    duration: Long = 200L,
    interpolator: Interpolator = LinearInterpolator(),
    listener: (() -> Unit)? = null
): Animation = AlphaAnimation(0f, 1f).apply {
    this.duration = duration
    this.interpolator = interpolator
    listener?.let { setAnimationListener(AnimationEvents(onStart = it)) }
}

fun fadeOut(
    duration: Long = 200L,
    interpolator: Interpolator = LinearInterpolator(),
    listener: (() -> Unit)? = null
): Animation = AlphaAnimation(1f, 0f).apply {
    this.duration = duration
    this.interpolator = interpolator
    listener?.let { setAnimationListener(AnimationEvents(onEnd = it)) }
}

/**
 * Moves the view horizontally from [fromXDelta] to [toXDelta] pixels of its own position.
 */
fun translate(
    fromXDelta: Float,
    toXDelta: Float,
    fromYDelta: Float = 0f,
    toYDelta: Float = 0f
): Animation = TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta)

/**
 * Runs [animations] together with one [interpolator], [duration] and [startOffset].
 */
fun createAnimationSet(
    interpolator: Interpolator,
    duration: Long,
    startOffset: Long = 0L,
    listener: (() -> Unit)? = null,
    vararg animations: Animation
): Animation = AnimationSet(true).apply {
    this.interpolator = interpolator
    this.duration = duration
    this.startOffset = startOffset
    animations.forEach { addAnimation(it) }
    listener?.let { setAnimationListener(AnimationEvents(onStart = it)) }
}

private class AnimationEvents(
    private val onStart: () -> Unit = {},
    private val onEnd: () -> Unit = {}
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = onStart()
    override fun onAnimationEnd(animation: Animation?) = onEnd()
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
