/*
 * Extension functions that load a premium item's images into a TvPremiumItemBinding through
 * ImageLoader, each with a Glide RequestListener. When the pop-out or preview-static load fails,
 * bindFallbackImage is posted to the view's message queue. The fallback load in turn sets a
 * bundled drawable on failure, so one chain makes at most two remote image loads. bindLogo passes
 * the logo view, URL, fallback text view and alt text to ImageTextBinder.
 */
package com.cylara.app.feature.premium.tv.ui

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cylara.app.feature.premium.common.model.TalriTorItem
import com.cylara.app.feature.premium.tv.DrawableResourceIds
import com.cylara.app.feature.premium.tv.databinding.TvPremiumItemBinding
import com.cylara.commonui.components.binding.ImageTextBinder
import com.cylara.commonui.components.loader.ImageLoader
import com.cylara.commonui.components.loader.ImageSize
import app.logging.Log2

/**
 * The pop-out view is hidden because the fallback is shown only in the main image view.
 */
fun TvPremiumItemBinding.bindFallbackImage(item: TalriTorItem) {
    popOutImageView.isVisible = false
    ImageLoader.instance().load(
        item.fallbackImage.url,
        mainImageView,
        size = ImageSize.MEDIUM,
        listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                Log2.error(TAG, "[bindFallbackImage] failed: %s", e)
                mainImageView.setImageResource(DrawableResourceIds.fallback)
                // Returning true tells Glide the failure is handled, so Glide does not apply its
                // own error handling to the target and the bundled drawable set above stays.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean = false
        }
    )
}

fun TvPremiumItemBinding.bindLogo(item: TalriTorItem) {
    ImageTextBinder.bind(
        logoImageView,
        item.logo.url,
        ImageSize.SMALL_MEDIUM,
        logoFallbackTextView,
        item.logoAltText
    )
}

fun TvPremiumItemBinding.bindPopOutImage(item: TalriTorItem) {
    // Made visible before loading, which undoes the hiding done by bindFallbackImage when an item
    // view is rebound.
    popOutImageView.isVisible = true
    ImageLoader.instance().load(
        item.popOutImage.url,
        popOutImageView,
        size = ImageSize.MEDIUM,
        listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                Log2.error(TAG, "[bindPopOutImage] failed: %s", e)
                // Posting runs the fallback load after this failure callback has returned, rather
                // than starting a new request from inside it.
                popOutImageView.post { bindFallbackImage(item) }
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean = false
        })
}

/**
 * Unlike the two functions above, this leaves popOutImageView's visibility unchanged.
 */
fun TvPremiumItemBinding.bindPreviewStaticImage(item: TalriTorItem) {
    ImageLoader.instance().load(
        item.previewStaticImage.url,
        mainImageView,
        size = ImageSize.MEDIUM,
        listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                Log2.error(TAG, "[bindPreviewStaticImage] failed: %s", e)
                mainImageView.post { bindFallbackImage(item) }
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean = false
        }
    )
}

/**
 * Log tag shared by the failure listeners in this file.
 */
private val TAG = "PremiumItemTvBinding"
