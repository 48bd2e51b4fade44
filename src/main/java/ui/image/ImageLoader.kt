/*
 * Loads a URL into an image view and falls back to a text view when the URL is empty or the load
 * fails.
 */
package ui.image

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.images.ImageDimension

object ImageLoader {
    fun loadImage(
        targetImageView: ImageView,
        targetUrl: String,
        targetDimension: ImageDimension,
        fallbackTextView: TextView,
        fallbackText: String,
    ) {
        // An empty URL skips loading and uses the same visibility rule as a failed load.
        if (targetUrl.isEmpty()) {
            targetImageView.visibility = View.GONE
            fallbackTextView.visibility = if (fallbackText.isNotEmpty()) View.VISIBLE else View.GONE
            return
        }

        // The image is shown before the request starts; ImageLoadListener corrects both views when
        // the result arrives.
        targetImageView.visibility = View.VISIBLE
        fallbackTextView.visibility = View.GONE

        val listener = ImageLoadListener(
            imageView = targetImageView,
            fallbackTextView = fallbackTextView,
            fallbackText = fallbackText
        )

        // Fully qualified, because this object has the same name, ImageLoader, as the one doing
        // the load.
        app.images.ImageLoader
            .loadWithListener(
                targetUrl,
                targetImageView,
                null,
                listener,
                targetDimension
            )
    }
}
