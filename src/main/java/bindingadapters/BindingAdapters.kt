/*
 * Data-binding adapters driven by layout attributes: one gives a view a 1 dp outline in the bound
 * color at reduced opacity, and the other sets its width to a fixed dp value or to wrap content.
 */
@file:JvmName("BindingAdapters")

package bindingadapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.device.dpToPixels
import app.device.dpToPixelsInt
import app.drawable.DrawableResources
import kotlin.math.roundToInt

/**
 * Unfilled CTA component with an outline of the given color
 */
@BindingAdapter("cta_background_outline")
fun View.setCtaBackgroundOutline(@ColorInt lineColor: Int) {
    // mutate gives this drawable its own state, so the stroke and alpha set below don't reach
    // other views using the resource.
    val roundBg: GradientDrawable =
        context.getDrawable(DrawableResources.cta_button_outline)?.mutate() as GradientDrawable
    val lineWidth: Int = context.dpToPixelsInt(1)
    val alpha = 0.6f
    roundBg.setStroke(lineWidth, lineColor)
    // 0.6 × 255 = 153.0, so alpha becomes 153.
    roundBg.alpha = (alpha * 255).toInt()
    background = roundBg
}

@BindingAdapter("cta_layout_fixed_width")
fun View.setCtaLayoutFixedWidth(isFixedWidth: Boolean) {
    val parentLayoutParams = layoutParams
    val width: Int = if (isFixedWidth) {
        this.context.dpToPixels(212.5f).roundToInt()
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    parentLayoutParams.width = width
    layoutParams = parentLayoutParams
}
