/*
 * Binding adapter "loadImage" that hands the view and URL to the shared ImageLoader, always asking
 * for the large image dimension.
 */
@file:JvmName("ImageBindings")

package app.resources19

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.images.ImageDimension
import app.images.ImageLoader

@BindingAdapter("loadImage")
fun ImageView.loadImage(
    imageUrl: String
) {
    ImageLoader.instance.loadUrl(
        url = imageUrl,
        view = this,
        dimension = ImageDimension.LARGE
    )
}
