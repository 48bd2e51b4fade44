/*
 * Data binding adapters for CTA views: one gives the view its own copy of the outline drawable
 * with a 1dp stroke in the bound colour, the other sets a fixed or wrap-content width.
 */
package com.cylara.app.feature.marketing.mobile.binding

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.cylara.app.feature.marketing.mobile.R
import com.cylara.lib.android.context.ContextUtils
import kotlin.math.roundToInt

object CtaBindingAdapters {
    @JvmStatic
    @BindingAdapter("cta_background_outline")
    fun setCtaBackgroundOutline(view: View, @ColorInt outlineColor: Int) {
        // mutate() keeps the stroke and alpha changes off other users of the same drawable
        // resource; the cast needs the resource to be a GradientDrawable.
        val bgDrawable = view.context.getDrawable(R.drawable.cta_button_outline)?.mutate() as GradientDrawable
        bgDrawable.setStroke(ContextUtils.dpToPixelsInt(view.context, 1), outlineColor)
        bgDrawable.alpha = 153
        view.background = bgDrawable
    }

    @JvmStatic
    @BindingAdapter("cta_layout_fixed_width")
    fun setCtaFixedWidth(view: View, fixedWidth: Boolean) {
        // The view must already have layout params; assigning them back makes the view lay out
        // again with the new width.
        val sizeParams = view.layoutParams
        sizeParams.width = if (fixedWidth) {
            ContextUtils.dpToPixels(view.context, 212.5f).roundToInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = sizeParams
    }


}
