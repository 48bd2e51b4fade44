/*
 * These functions bind an item's images into a premium TV card through Glide request listeners,
 * with a chain of fallbacks. If the pop-out image or the static preview fails, bindFallbackImage
 * is posted. It hides the pop-out view and loads the item's fallback URL into the main image. If
 * that load also fails, a bundled drawable is set and no further retry follows. Each onLoadFailed
 * returns true so Glide treats the failure as handled and does not apply its own error result to
 * the target. Each onResourceReady returns false so Glide still puts the loaded drawable into the
 * view. The logo goes through a separate loader that takes a fallback text view and the item's alt
 * text.
 */
package app.weltara

import android.graphics.drawable.Drawable
import android.view.View
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import app.talritor.TalriTorItem
import app.res.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import premiumtv.databinding.PremiumItemTvBinding
import ui.image.ImageLoader as LogoImageLoader

private const val LOG_TAG = "PremiumItemTvBinding"

internal fun PremiumItemTvBinding.bindFallbackImage(item: TalriTorItem) {
    // The fallback image goes into the main view, so the pop-out view is hidden to keep a stale
    // pop-out from showing over it.
    popOutImageView.visibility = View.GONE
    ImageLoader.loadWithListener(
        item.fallbackImage.url,
        mainImageView,
        null,
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log2.error(LOG_TAG, "[bindFallbackImage] failed: %s", e)
                // This is the last step of the chain: a local drawable that needs no network, and
                // nothing retries after it.
                mainImageView.setImageResource(R.drawable.fallback)
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide set the loaded drawable on the target as usual.
                return false
            }
        },
        ImageDimension.MEDIUM
    )
}

internal fun PremiumItemTvBinding.bindLogo(item: TalriTorItem) {
    LogoImageLoader.loadImage(
        targetImageView = logoImageView,
        targetUrl = item.logo.url,
        targetDimension = ImageDimension.SMALL_MEDIUM,
        fallbackTextView = logoFallbackTextView,
        fallbackText = item.logoAltText
    )
}

internal fun PremiumItemTvBinding.bindPopOutImage(item: TalriTorItem) {
    // The view is made visible again because an earlier fallback on this card may have hidden it.
    popOutImageView.visibility = View.VISIBLE
    ImageLoader.loadWithListener(
        item.popOutImage.url,
        popOutImageView,
        null,
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log2.error(LOG_TAG, "[bindPopOutImage] failed: %s", e)
                // Posting to the view's queue starts the fallback request after this Glide
                // callback returns, rather than from inside it.
                popOutImageView.post {
                    bindFallbackImage(item)
                }
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        },
        ImageDimension.MEDIUM
    )
}

internal fun PremiumItemTvBinding.bindPreviewStaticImage(item: TalriTorItem) {
    // Unlike bindPopOutImage, this leaves the pop-out view's visibility as it is.
    ImageLoader.loadWithListener(
        item.previewStaticImage.url,
        mainImageView,
        null,
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log2.error(LOG_TAG, "[bindPreviewStaticImage] failed: %s", e)
                mainImageView.post {
                    bindFallbackImage(item)
                }
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        },
        ImageDimension.MEDIUM
    )
}
