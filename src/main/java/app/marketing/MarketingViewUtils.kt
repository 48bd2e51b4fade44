/*
 * Marketing-module view helpers: image loading through the shared ImageLoader, muting or unmuting
 * the player, aligning the CTA row's start margin with the primary button's focus scale, and
 * tinting a CTA's state-list background. The margin needs the button's measured width, so it is
 * applied immediately only when the row is laid out with no layout pending, otherwise once after
 * the next layout.
 */
package app.marketing

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.databinding2.DialogButtonsBinding
import app.images.ImageDimension
import app.images.ImageLoader
import app.player.controller.PlayerController
import app.view.getDimension2
import com.bumptech.glide.request.RequestListener
import com.nbcu.tve.bravotv.androidtv.R
import kotlin.math.roundToInt
import ui2.dpToPx

fun applyCtaMargin(ctaLayout: DialogButtonsBinding) {
    updateCtaMarginStart(ctaLayout)
}

fun loadImage(
    imageView: ImageView,
    imageUrl: String,
    priority: ImageDimension,
    listener: RequestListener<Drawable>?
) {
    loadImageWithGlide(imageView, imageUrl, priority, listener)
}

internal fun loadImageWithGlide(
    imageView: ImageView,
    imageUrl: String,
    priority: ImageDimension,
    listener: RequestListener<Drawable>? = null
) {
    ImageLoader.getInstance().loadWithListener(imageUrl, imageView, null, listener, priority)
}

fun setPlayerVolume(playerController: PlayerController, enabled: Boolean) {
    applyVolume(playerController, enabled)
}

private fun applyVolume(playerController: PlayerController, enabled: Boolean) {
    // Volume is all or nothing: 1 for enabled, 0 for muted.
    val volume = if (enabled) 1f else 0f
    playerController.setVolume(volume)
}

private fun updateCtaMarginStart(ctaLayout: DialogButtonsBinding) {
    val root = ctaLayout.root
    val isLaidOut = ViewCompat.isLaidOut(root)
    // A pending layout request means the current width may be stale, so that case waits for the
    // listener too.
    if (isLaidOut && !root.isLayoutRequested) {
        root.updateCtaMargin(ctaLayout)
        return
    }
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first so the margin is computed once, not on every later
            // layout change.
            view.removeOnLayoutChangeListener(this)
            view.updateCtaMargin(ctaLayout)
        }
    }
    root.addOnLayoutChangeListener(listener)
}

// Adds half of the width the primary CTA gains at a 1.057 scale to the base start margin
private fun View.updateCtaMargin(ctaLayout: DialogButtonsBinding) {
    // Before measurement the width is 0, which leaves only the base margin.
    val width = ctaLayout.confirmButton.width.toFloat()
    // For a 200 px button: 1.057 × 200 − 200 = 11.4, half is 5.7; with a 24 px base the margin is
    // 29.7, rounded to 30.
    val marginStart = (getDimension2(R.dimen.tv_marketing_cta_margin_start) + (1.057f * width - width) / 2.0f).roundToInt()
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // The layout params are reassigned only on a change, because setting them requests another
    // layout.
    if (marginStart != params.marginStart) {
        params.marginStart = marginStart
        layoutParams = params
    }
}

/**
 * Expects a StateListDrawable background whose states at the given indices are GradientDrawables;
 * any other type fails the casts. The normal state is filled with the color and the focused state
 * gets a stroke of strokeWidthDp in that color.
 */
internal fun View.applyCtaBackground(
    color: Int,
    normalState: Int = 0,
    focusedState: Int = 1,
    strokeWidthDp: Int = 1
) {
    val listDrawable = this.background as StateListDrawable
    val normalDrawable = listDrawable.getStateDrawable(normalState) as android.graphics.drawable.GradientDrawable
    val focusedDrawable = listDrawable.getStateDrawable(focusedState) as android.graphics.drawable.GradientDrawable
    normalDrawable.setColor(color)
    val strokeWidth = this.context.dpToPx(strokeWidthDp)
    focusedDrawable.setStroke(strokeWidth, color)
}
