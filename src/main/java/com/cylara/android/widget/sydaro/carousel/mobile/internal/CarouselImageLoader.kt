/*
 * Binds carousel item images. Each request first shows a randomly chosen fallback drawable, then
 * hands the item's background URL to ImageLoader with a fixed option chain. Phones use the
 * square-crop chain at medium-large size, and tablets use a shorter chain at large size. When the
 * view has not been laid out yet, the request waits for the first layout change, so the load runs
 * against a measured view. The gradient helper loads a drawable resource instead of a URL, and
 * only into visible views.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.i
import com.bumptech.glide.request.RequestOptions
import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem
import com.cylara.android.widget.sydaro.carousel.mobile.Drawables
import com.cylara.android.widget.sydaro.carousel.mobile.internal.bitmap.SquareCropTransformation
import com.cylara.commonui.components.loader.ImageLoader
import com.cylara.commonui.components.loader.ImageSize
import com.cylara.lib.android.context.isTablet
import jp.wasabeef.glide.transformations.c_2
import kotlin.random.Random

fun bindItem(view: ImageView, item: LeadItem) {
    loadItemImage(view, item)
}

fun showGradient(view: ImageView) {
    showGradientIfVisible(view)
}

/**
 * Tablets load the background image at large size; phones load it through the
 * square-crop chain.
 */
private fun loadItemImage(view: ImageView, item: LeadItem) {
    // The chain and size depend only on the device class, not on the item.
    if (view.context.isTablet) {
        loadLargeImage(view, item.backgroundImage)
    }
    else {
        loadImage(view, item.backgroundImage)
    }
}

private fun loadImage(view: ImageView, url: String) {
    // A new fallback is picked on each bind, so the same item may show a different placeholder
    // each time it is rebound.
    val fallback = randomFallbackDrawable(view.context)
    // The fallback is shown at once, so the view is not blank while it waits for layout or the
    // network; the same instance is also passed into the request options.
    view.setImageDrawable(fallback)
    // A view that was laid out before but has another layout pass pending is treated like one not
    // yet laid out.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        ImageLoader.load(
            url,
            view,
            RequestOptions()
                .a0(fallback)
                .o(fallback)
                .l0(MultiTransformation(SquareCropTransformation(), i(), c_2(Drawables.fade_total_top))),
            ImageSize.MEDIUM_LARGE,
        )
        return
    }
    // Load once the view has been laid out
    view.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                changedView: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removing itself first makes the listener fire once; without this, every later
                // layout change, such as a resize, would start another load.
                changedView.removeOnLayoutChangeListener(this)
                ImageLoader.load(
                    url,
                    view,
                    RequestOptions()
                        .a0(fallback)
                        .o(fallback)
                        .l0(MultiTransformation(SquareCropTransformation(), i(), c_2(Drawables.fade_total_top))),
                    ImageSize.MEDIUM_LARGE,
                )
            }
        },
    )
}

private fun loadLargeImage(view: ImageView, url: String) {
    val fallback = randomFallbackDrawable(view.context)
    view.setImageDrawable(fallback)
    // Same deferral as loadImage; only the option chain and the size differ.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        ImageLoader.load(
            url,
            view,
            RequestOptions()
                .d()
                .a0(fallback)
                .o(fallback)
                .l0(c_2(Drawables.fade_total_top)),
            ImageSize.LARGE,
        )
        return
    }
    // Load once the view has been laid out
    view.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                changedView: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                changedView.removeOnLayoutChangeListener(this)
                ImageLoader.load(
                    url,
                    view,
                    RequestOptions()
                        .d()
                        .a0(fallback)
                        .o(fallback)
                        .l0(c_2(Drawables.fade_total_top)),
                    ImageSize.LARGE,
                )
            }
        },
    )
}

private fun randomFallbackDrawable(context: Context): Drawable? {
    // Each of the three fallbacks is equally likely; the result is nullable because
    // ResourcesCompat.getDrawable is.
    return when (Random.nextInt(3)) {
        0 -> ResourcesCompat.getDrawable(context.resources, Drawables.fallback01, null)
        1 -> ResourcesCompat.getDrawable(context.resources, Drawables.fallback02, null)
        2 -> ResourcesCompat.getDrawable(context.resources, Drawables.fallback03, null)
        else -> ResourcesCompat.getDrawable(context.resources, Drawables.fallback01, null)
    }
}

private fun showGradientIfVisible(view: ImageView) {
    // Hidden views get no load at all, so a view made visible later needs another call.
    if (view.isVisible) {
        ImageLoader.loadResource(
            Drawables.home_carousel_gradient_x,
            view,
            RequestOptions().l0(c_2(Drawables.hero_mask_gradient)),
        )
    }
}
