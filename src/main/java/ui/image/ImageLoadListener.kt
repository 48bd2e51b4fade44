/*
 * A Glide request listener that shows either the image view or a fallback text view, depending on
 * whether the image loaded.
 */
package ui.image

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource as DataSource2
import com.bumptech.glide.request.target.Target as ImageTarget

class ImageLoadListener(
    private val imageView: ImageView,
    private val fallbackTextView: TextView,
    private val fallbackText: String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        imageView.visibility = View.GONE
        // The fallback view only appears when there is fallback text; this listener never sets the
        // text itself.
        fallbackTextView.visibility = if (fallbackText.isNotEmpty()) View.VISIBLE else View.GONE
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: ImageTarget<Drawable>,
        dataSource: DataSource2,
        isFirstResource: Boolean,
    ): Boolean {
        imageView.visibility = View.VISIBLE
        fallbackTextView.visibility = View.GONE
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }
}
