/*
 * Loads a headline image URL into an ImageView through ImageLoader, requested at the given maximum
 * width and height truncated to whole pixels. When loading fails, the paired headline TextView is
 * made visible as a text fallback. When a drawable arrives, its aspect ratio is compared with the
 * view's to pick start or end alignment.
 */
package com.cylara.showhome.common.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.cylara.commonui.components.loader.ImageLoader
import com.cylara.commonui.components.loader.ImageSize

/**
 * Loads a headline image into the ImageView.
 * Falls back to the headline text view if image loading fails.
 * Dynamically adjusts [ImageView.ScaleType] based on drawable vs. view aspect ratio.
 */
@BindingAdapter(
    "headlineImageAndFallback",
    "headlineText",
    "maxHeadlineWidth",
    "maxHeadlineHeight",
    requireAll = true
)
fun ImageView.bindHeadlineImage(
    imageUrl: String,
    headlineText: TextView,
    maxHeadlineWidth: Float,
    maxHeadlineHeight: Float
) {
    ImageLoader.loadImage(
        imageUrlOrId = imageUrl,
        imageView = this,
        width = maxHeadlineWidth.toInt(),
        height = maxHeadlineHeight.toInt(),
        onLoadResourceReady = { drawable: Drawable? ->
            drawable?.let {
                val imageView = this@bindHeadlineImage

                // For example, a 400x100 drawable (ratio 4.0) in a 300x150 view (ratio 2.0) is
                // relatively wider, so it gets FIT_END. A 100x100 drawable there (ratio 1.0) gets
                // FIT_START.
                val imageRatio = it.minimumWidth.toFloat() / it.minimumHeight
                val viewRatio = imageView.width.toFloat() / imageView.height

                // Before layout the view can still be 0 wide or high, and then the scale type is
                // left unchanged.
                if (imageView.width != 0 && imageView.height != 0) {
                    imageView.scaleType = if (imageRatio < viewRatio) {
                        ImageView.ScaleType.FIT_START
                    } else {
                        ImageView.ScaleType.FIT_END
                    }
                }
            }
            false
        },
        onLoadFailed = {
            headlineText.visibility = View.VISIBLE
        },
        imageSize = ImageSize.SMALL_MEDIUM
    )
}
