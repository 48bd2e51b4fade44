/*
 * Fades views in or out with a 300 ms alpha animation and computes the next carousel index,
 * wrapping past either end of a list's index range. The internal functions are thin entry points
 * that delegate to private helpers. Each fade sets the view's visibility first, then starts the
 * animation, and calls the optional callback when the animation ends.
 */
package com.cylara.android.widget.sydaro.carousel.tv

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

internal fun View.fadeIn(
    onEnd: (() -> Unit)?,
) = animateIn(onEnd)

internal fun View.fadeOut(
    onEnd: (() -> Unit)?,
) = animateOut(onEnd)

internal fun List<*>.indexRange(): IntRange = rangeOf()

internal fun nextIndex(
    selectedPosition: Int,
    position: SlideDirection,
    indexRange: IntRange,
): Int = wrapIndex(selectedPosition, position, indexRange)

private fun View.animateIn(
    onEnd: (() -> Unit)?,
) {
    visibility = View.VISIBLE
    val animation = AlphaAnimation(0f, 1f)
    animation.duration = 300

    animation.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // A null callback is skipped, so callers may pass null when nothing needs to
                // follow the fade.
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
        },
    )

    startAnimation(animation)
}

private fun View.animateOut(
    onEnd: (() -> Unit)?,
) {
    visibility = View.GONE
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 300

    animation.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
        },
    )

    startAnimation(animation)
}

/**
 * Half-open range: a list of size 3 gives 0..2, and an empty list gives 0..-1.
 */
private fun List<*>.rangeOf(): IntRange = 0..<size

private fun stepIndex(
    selectedPosition: Int,
    position: SlideDirection,
): Int = when (position) {
    SlideDirection.NEXT -> selectedPosition + 1
    SlideDirection.PREVIOUS -> selectedPosition - 1
}

// Steps the position and wraps around at both ends of the range.
private fun wrapIndex(
    selectedPosition: Int,
    position: SlideDirection,
    indexRange: IntRange,
): Int {
    var index = stepIndex(selectedPosition, position)
    when {
        // With range 0..2, NEXT from 2 steps to 3 and becomes 0, while PREVIOUS from 0 steps to -1
        // and becomes 2. Only one step is ever taken, so one reset per end is enough.
        index > indexRange.last -> index = indexRange.first
        index < indexRange.first -> index = indexRange.last
    }
    return index
}
