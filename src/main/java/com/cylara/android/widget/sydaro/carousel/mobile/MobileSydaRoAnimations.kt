/*
 * Extensions that swap carousel images by crossfading or sliding them, marking the incoming view
 * selected and the outgoing one unselected. getImageByState finds images by that selected flag, so
 * each transition sets it at once rather than at animation end. Outgoing views become GONE only in
 * their end action.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

import android.view.View
import android.view.ViewGroup
import com.cylara.android.widget.sydaro.carousel.mobile.internal.MobileSydaRoImage
import app.logging.Log2

private fun View.animateFadeIn() {
    Log2.verbose("mSydaRoBG", "[fadeIn] x: %s, left: %s, this: %s, this.tag: %s", x, left, this, tag)
    val view = this
    // Draws the incoming image above the outgoing one while it fades in.
    view.bringToFront()
    view.visibility = View.VISIBLE
    view.isSelected = true
    view.translationX = 0f
    view.alpha = 0f
    view.animate().apply {
        // Stops any animation still running on this view before the new fade starts.
        cancel()
        duration = 300
        alpha(1f)
        start()
    }
}

private fun View.animateFadeOut() {
    Log2.verbose("mSydaRoBG", "[fadeOut] this: %s, this.tag: %s", this, tag)
    val view = this
    view.isSelected = false
    view.translationX = 0f
    view.alpha = 1f
    view.animate().apply {
        cancel()
        duration = 300
        withEndAction {
            view.visibility = View.GONE
        }
        start()
    }
}

private fun ViewGroup.getImageByState(selected: Boolean): MobileSydaRoImage {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is MobileSydaRoImage && view.isSelected == selected) {
            return view
        }
    }
    // Throws IllegalStateException when no image child has the requested selected state.
    error("no child found: $selected")
}

private fun View.animateSlideIn() {
    val view = this
    visibility = View.VISIBLE
    isSelected = true
    alpha = 1f
    // Starts one parent width to the right, e.g. 1080 px for a 1080 px parent, then moves to 0.
    translationX = (parent as ViewGroup).width.toFloat()
    view.animate().apply {
        duration = 1200
        translationX(0f)
        start()
    }
}

private fun View.animateSlideOut() {
    val view = this
    view.visibility = View.VISIBLE
    view.isSelected = false
    view.alpha = 1f
    val distanceX = (view.parent as ViewGroup).width.toFloat()
    view.translationX = 0f
    view.animate().apply {
        duration = 1200
        translationX(-distanceX)
        withEndAction {
            view.visibility = View.GONE
            // Resets the offset so the hidden view sits in place for its next use.
            view.translationX = 0f
        }
        start()
    }
}

private fun Int.toStateString(): String {
    return when (this) {
        View.VISIBLE -> "VISIBLE"
        View.INVISIBLE -> "INVISIBLE"
        View.GONE -> "GONE"
        else -> error("unexpected visibility: $this")
    }
}
