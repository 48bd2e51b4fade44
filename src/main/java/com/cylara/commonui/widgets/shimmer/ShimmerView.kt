/*
 * Draws a looping shimmer placeholder from three full-size layers stacked in a FrameLayout: a
 * drawable base at 0.6 alpha, then a shimmer colour layer, then a shimmer_alt colour layer. Each
 * time fadeOutAnimation ends, animateViews runs again, so the two colour layers keep restarting
 * their animations in 800 ms rounds. The loop starts in init and starts again on attach. Detaching
 * removes the listener, so the loop stops once the running round ends.
 */
package com.cylara.commonui.widgets.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.cylara.commonui.widgets.AnimationResources
import com.cylara.commonui.widgets.ColorResources
import com.cylara.commonui.widgets.DrawableResourceIds

class ShimmerView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val shimmerView: View = View(context)
    private val shimmerAltView: View = View(context)
    private val fadeInAnimation: Animation = AnimationUtils.loadAnimation(context, AnimationResources.fade_in)
    private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, AnimationResources.fade_out)

    /**
     * This is the only link that continues the loop: it restarts both layers when a
     * fadeOutAnimation round ends.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) =
            animateViews()

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }

    private fun animateViews() {
        animateView(shimmerView)
        animateView(shimmerAltView)
    }

    /**
     * View animations leave the alpha property untouched, so this branch depends only on the alpha
     * set in addShimmerLayers. As a result shimmerView (1f) always gets fadeOutAnimation and
     * shimmerAltView (0f) always gets fadeInAnimation.
     */
    private fun animateView(view: View) {
        // Clearing first means a restart from the listener or from onAttachedToWindow replaces any
        // animation still running on the view.
        view.clearAnimation()
        if (view.alpha == 0f) {
            view.startAnimation(fadeInAnimation)
        } else {
            view.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Children added later draw on top, so the base drawable is lowest and shimmerAltView is
     * uppermost.
     */
    private fun addShimmerLayers() {
        addView(
            View(context).apply {
                alpha = 0.6f
                background = ContextCompat.getDrawable(context, DrawableResourceIds.fallback01)
            },
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        addView(
            shimmerView.apply {
                alpha = 1f
                setBackgroundColor(ContextCompat.getColor(context, ColorResources.shimmer))
            },
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        addView(
            shimmerAltView.apply {
                alpha = 0f
                setBackgroundColor(ContextCompat.getColor(context, ColorResources.shimmer_alt))
            },
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * source order. Only fadeOutAnimation carries the listener: both layers start together with
     * the same 800 ms duration, so one end event is enough to restart both.
     */
    init {
        addShimmerLayers()
        fadeInAnimation.duration = 800
        fadeOutAnimation.duration = 800
        fadeOutAnimation.setAnimationListener(animationListener)
        animateViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the listener that onDetachedFromWindow cleared and starts a new round. When
        // attach follows init, the listener is simply set again.
        fadeOutAnimation.setAnimationListener(animationListener)
        animateViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeOutAnimation.setAnimationListener(null)
    }
}
