/*
 * Lets layouts bind a URL to an ImageView through the loadImage attribute, which hands it to the
 * shared image loader at large size.
 */
package com.cylara.upcoming_live_modal

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.cylara.commonui.components.loader.ImageLoader
import com.cylara.commonui.components.loader.ImageSize

@BindingAdapter("loadImage")
fun ImageView.loadImage(imageUrl: String) {
    ImageLoader.getInstance().load(imageUrl, this, ImageSize.LARGE)
}
