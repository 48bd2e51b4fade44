/*
 * Adds a bitmapSrc data-binding attribute for ImageView. A null bitmap leaves whatever image is
 * already shown unchanged.
 */
package binding3

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindings {
    @BindingAdapter("bitmapSrc")
    @JvmStatic
    fun ImageView.setBitmapSrc(bitmap: Bitmap?) {
        bitmap?.also {
            setImageBitmap(it)
        }
    }
}
