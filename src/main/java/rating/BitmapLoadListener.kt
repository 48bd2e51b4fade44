/*
 * Receives both rating bitmaps, large then mid, or one failure message.
 */
package rating

import android.graphics.Bitmap

interface BitmapLoadListener {
    fun onImagesLoaded(bitmaps: Array<Bitmap>)
    fun onFailure(message: String)
}
