/*
 * Binds the bitmapSrc attribute to an ImageView's bitmap; a null bitmap leaves the current image
 * in place.
 */
package com.cylara.app.design

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object BitmapBindings {
    @BindingAdapter("bitmapSrc")
    @JvmStatic
    fun setBitmapSrc(view: ImageView, bitmap: Bitmap?) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }
}
