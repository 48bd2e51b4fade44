/*
 * These extensions support the marketing CTA views. They adjust the CTA row's start margin after
 * layout, load images through the shared ImageLoader with an optional Glide listener, map a
 * boolean to player volume, and colour a two-state stroke background.
 */
package app.player2

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.bumptech.glide.request.RequestListener
import app.player.controller.PlayerController
import app.databinding7.ActionButtonsBinding
import app.device.dpToPixelsInt
import app.images.ImageDimension
import app.images.ImageLoader
import app.res4.Dimen
import app.view.getDimension2 as getDimension
import kotlin.math.roundToInt

fun ActionButtonsBinding.adjustCtaMargin() = updateCtaMarginStart()

fun ImageView.loadImage(
    url: String,
    size: ImageDimension,
    requestListener: RequestListener<Drawable>?
) = loadGlideImage(url, size, requestListener)

/**
 * true sets volume 1F (full) and false sets 0F (muted).
 */
fun PlayerController.setPlayerAudio(enabled: Boolean) = applyPlayerVolume(enabled)

private fun ActionButtonsBinding.updateCtaMarginStart() {
    // calculate margin start after 1st layout
    root.doOnLayout {
        val marginStart = it.getDimension(Dimen.tv_marketing_cta_margin_start)

        val buttonWidth = primaryButton.width.toFloat()
        // This is half the width a 5.7% wider button would add. For example, a 200 px button gives
        // (211.4 − 200) / 2 = 5.7, and with a 24 px base the margin becomes 29.7, which rounds to
        // 30.
        val widthExtra = ((buttonWidth * 1.057F) - buttonWidth) / 2
        val newMarginStart = (marginStart + widthExtra).roundToInt()

        val params = it.layoutParams as ViewGroup.MarginLayoutParams
        // Params are reassigned only when the value changes, because setting layoutParams requests
        // another layout.
        if (newMarginStart != params.marginStart) {
            params.marginStart = newMarginStart
            it.layoutParams = params
        }
    }
}

internal fun ImageView.loadGlideImage(
    url: String?,
    size: ImageDimension,
    requestListener: RequestListener<Drawable>? = null
) {
    // No request options are passed. A null URL and a null listener are handed to ImageLoader
    // unchanged.
    ImageLoader.instance.loadWithListener(
        url = url,
        view = this,
        requestOptions = null,
        listener = requestListener,
        dimension = size
    )
}

private fun PlayerController.applyPlayerVolume(enabled: Boolean) {
    setVolume(if (enabled) 1F else 0F)
}

internal fun View.applyStrokeBackground(
    color: Int,
    focusedIndex: Int = 0,
    unfocusedIndex: Int = 1,
    strokeWidth: Int = 1
) {
    // The background must be a StateListDrawable whose drawables at both indices are
    // GradientDrawables, or the casts throw ClassCastException. The focused state gets a solid
    // fill, and the unfocused state gets a stroke of strokeWidth dp, converted to pixels.
    val stateDrawable = background as StateListDrawable

    val activeDrawable =
        stateDrawable.getStateDrawable(focusedIndex) as GradientDrawable
    val inactiveDrawable =
        stateDrawable.getStateDrawable(unfocusedIndex) as GradientDrawable

    activeDrawable.setColor(color)
    inactiveDrawable.setStroke(context.dpToPixelsInt(strokeWidth), color)
}
