/*
 * Data-binding adapter that loads a headline image into an ImageView within the given maximum
 * size, then chooses its scale type by comparing aspect ratios. If loading fails, the headline
 * text view is made visible instead. The adapter runs only when all four attributes are bound.
 */
@file:JvmName("HeadlineBindings")

package app.headline

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.images.ImageDimension
import app.images.ImageLoader

@BindingAdapter(
    value = ["headlineImageAndFallback", "headlineText", "maxHeadlineWidth", "maxHeadlineHeight"],
    requireAll = true)
fun ImageView.bindHeadlineImage(
    imageUrl: String,
    headlineText: TextView,
    maxWidth: Float,
    maxHeight: Float
) {
    // The float maxima are truncated to whole pixels for the requested width and height.
    ImageLoader.loadWithCallbacks(
        url = imageUrl,
        view = this,
        width = maxWidth.toInt(),
        height = maxHeight.toInt(),
        onResourceReady = { drawable ->
            if (drawable != null) {
                adjustHeadline(headlineImage = this, drawable = drawable)
            }
            false
        },
        onError = {
            headlineText.visibility = View.VISIBLE
        },
        dimension = ImageDimension.SMALL_MEDIUM
    )
}

private fun adjustHeadline(headlineImage: ImageView, drawable: Drawable) {
    val imageRatio = drawable.minimumWidth.toFloat() / drawable.minimumHeight
    val containerRatio = headlineImage.width.toFloat() / headlineImage.height
    // Scale type is left unchanged until both width and height are set.
    if (headlineImage.width != 0 && headlineImage.height != 0) {
        // A drawable relatively wider than the view is aligned to the end. For example, a 400×100
        // drawable (ratio 4.0) in a 300×150 view (ratio 2.0) gives FIT_END, and a narrower one
        // gives FIT_START.
        headlineImage.scaleType = if (imageRatio < containerRatio) {
            ImageView.ScaleType.FIT_START
        } else {
            ImageView.ScaleType.FIT_END
        }
    }
}
