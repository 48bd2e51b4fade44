package com.cylara.android.widget.sydaro.carousel.tv

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.images.ImageDimension
import app.images.ImageLoader
import kotlin.random.Random

/**
 * Loads an image into an [android.widget.ImageView], falling back to a randomly selected drawable from
 * [R.drawable.fallback01], [R.drawable.fallback02], or [R.drawable.fallback03] if the URL is empty.
 *
 * @receiver The [android.widget.ImageView] to load the image into.
 * @param url The image URL to load, or an empty string to use a fallback drawable.
 */
internal fun ImageView.loadImage(
    url: String,
) = loadOrFallback(url)

/**
 * Animates the view in by sliding it in from the right.
 *
 * @receiver The view to animate.
 */
internal fun View.slideIn() = animateSlideIn()

/**
 * nextInt(3) yields only 0 to 2; the else branch is required only for an exhaustive when.
 */
private fun Context.pickFallbackDrawable(): Drawable? = when (Random.nextInt(3)) {
    0 -> ResourcesCompat.getDrawable(resources, R.drawable.fallback01, null)
    1 -> ResourcesCompat.getDrawable(resources, R.drawable.fallback02, null)
    2 -> ResourcesCompat.getDrawable(resources, R.drawable.fallback03, null)
    else -> ResourcesCompat.getDrawable(resources, R.drawable.fallback01, null)
}

private fun ImageView.loadOrFallback(url: String) {
    // The fallback is picked before loading so it also serves as the placeholder when a URL is
    // given.
    val fallback = context.pickFallbackDrawable()

    when {
        url.isEmpty() -> setImageDrawable(fallback)
        else -> ImageLoader.loadUrlWithPlaceholder(url, this, fallback, ImageDimension.LARGE)
    }
}

private fun View.animateSlideIn() {
    // Starts 170 px to the right and slides to its place in 300 ms.
    translationX = 170f
    animate()
        .translationX(0f)
        .setDuration(300)
        .start()
}
