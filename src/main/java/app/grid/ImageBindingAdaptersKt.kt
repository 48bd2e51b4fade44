@file:JvmName("ImageBindingAdaptersKt")

package app.grid

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.images.ImageDimension
import app.res4.DrawableIds
import image.loader.ImageLoadUtils

/**
 * Loads [backgroundImageUrl] at the given [dimension] into this view, using the show home mask background drawable.
 * @param backgroundImageUrl The image to load
 * @param dimension The dimension to load the image at
 */
@BindingAdapter("loadMaskImage", "imageDimension")
fun ImageView.loadMaskImage(backgroundImageUrl: String, dimension: ImageDimension) {
    // The load waits for layout so the view size is known, and it uses the show home mask drawable
    // for the background.
    ImageLoadUtils.loadWhenLaidOut(this, backgroundImageUrl, dimension, DrawableIds.show_home_mask_background)
}
