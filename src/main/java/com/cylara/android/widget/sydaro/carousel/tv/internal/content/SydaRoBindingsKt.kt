/*
 * Sets the visibility, text, images and styling of the views in a SydaRoContentImplBinding from
 * one VideoLeadContent. Each public bind function delegates to a private apply function, and each
 * apply function touches its own group of views, so they can be called in any order. Views are
 * linked only through the content: moviesContainer is shown exactly when detailsContainer is
 * hidden, and the sponsor fields decide whether the tune-in badge appears. The headline image
 * loads asynchronously, so its listener can still change headlineText and the image scale type
 * after applyHeadline returns. The bind functions built on content.apply return the same content
 * object, while bindPlaylist returns Unit.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cylara.android.widget.sydaro.carousel.common.model.VideoLeadContent
import com.cylara.android.widget.sydaro.carousel.tv.DimenResources
import com.cylara.android.widget.sydaro.carousel.tv.DrawableResources
import com.cylara.android.widget.sydaro.carousel.tv.SydaRoColors
import com.cylara.android.widget.sydaro.carousel.tv.databinding.SydaRoContentImplBinding
import com.cylara.commonui.components.loader.ImageLoader
import com.cylara.commonui.components.loader.ImageSize
import app.logging.Log2

/**
 *****************************************************************************************************************
 * This file contains the functions that are used to bind specific *visual components* of the dynamic lead carousel.
 *****************************************************************************************************************
 */

/**
 * Show or hide the headline element on the dynamic lead carousel card
 */
fun bindHeadline(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applyHeadline(binding, content)

/**
 * Hide or show movie elements on the dynamic lead carousel card depending on whether the content belongs to
 * an episode or a movie
 */
fun bindMovies(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applyMovies(binding, content)

/**
 * Show or hide the playlist badges on the dynamic lead carousel card depending on content
 */
fun bindPlaylist(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applyPlaylist(binding, content)

/**
 * Show or hide the sponsor info badges on the dynamic lead carousel card depending on content
 */
fun bindSponsored(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applySponsored(binding, content)

/**
 * Show or hide the tune-in and lock status badges on the dynamic lead carousel card depending on content
 */
fun bindTuneIn(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applyTuneIn(binding, content)

/**
 * Show or hide the details elements on the dynamic lead carousel card depending on content
 */
fun bindDetails(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    applyDetails(binding, content)

/**
 * Picks the image headline or the text headline, starts the logo load with a size cap, and sets
 * the image's scale type once the logo arrives.
 */
private fun applyHeadline(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    content.apply {
        Log2.debug(
            "DL-ContentView-Impl",
            "[bindHeadline] headlineContainer.height: %s",
            binding.contentLayoutBottom.height
        )
        // The image view is shown only when a logo URL exists.
        binding.headlineImage.visibility = if (content.titleLogo.isNotEmpty()) View.VISIBLE else View.GONE

        // The headline image is loaded at most at these dimensions
        val headlineImageMaxWidth =
            binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_width)
        val headlineImageMaxHeight =
            binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_height)
        // Glide decodes the logo at no more than these dimensions, truncated to whole pixels.
        val headlineOptions = RequestOptions
            .overrideOf(headlineImageMaxWidth.toInt(), headlineImageMaxHeight.toInt())

        // The load is issued even when titleLogo is empty, in which case the image view is already
        // GONE.
        ImageLoader.loadWithOptions(
            content.titleLogo,
            binding.headlineImage, headlineOptions,
            object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the text headline is revealed so the card keeps a title, but
                    // headlineImage visibility is left unchanged.
                    binding.headlineText.apply {
                        visibility = View.VISIBLE
                    }
                    // Returning false lets Glide carry out its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Images relatively narrower than the view are aligned to the start
                    return resource?.run {
                        // Uses the drawable's intrinsic size, for example 300 by 100 gives 3.0. A
                        // zero height yields Infinity, or NaN if the width is also zero, and both
                        // fall through to FIT_CENTER below.
                        val ratio = (minimumWidth.toFloat()) / minimumHeight
                        // This value is only logged, so the scale decision depends on the view's
                        // measured size and not on these dimensions.
                        val maxRatio = headlineImageMaxWidth / headlineImageMaxHeight
                        // Read when the callback runs. For example, a 400 by 100 view gives 4.0,
                        // so a logo with ratio 3.0 takes FIT_START.
                        val maxRatioImage = binding.headlineImage.width.toFloat() / binding.headlineImage.height

                        Log2.verbose(
                            "DL-ContentView-Impl",
                            "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s",
                            ratio,
                            maxRatio,
                            maxRatioImage
                        )
                        // A logo narrower in proportion than the view is pinned to the start, and
                        // others are centred. With 3.0 against 4.0 the image is start-aligned,
                        // while 5.0 against 4.0 is centred.
                        if (ratio < maxRatioImage) {
                            binding.headlineImage.scaleType = ImageView.ScaleType.FIT_START
                        } else {
                            binding.headlineImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        // Returning false lets Glide set the drawable on the view itself.
                        false
                    } ?: false
                }
            },
            ImageSize.SMALL
        )
        // if there is no headline image, the text headline is used instead
        binding.headlineText.visibility =
            if (content.titleLogo.isNotEmpty()) View.GONE else View.VISIBLE
        // The title is always assigned, even when the text is hidden, so the failure callback
        // reveals filled-in text.
        binding.headlineText.text = content.title
    }

/**
 * Fills the movie-only block. Its container is shown exactly when content.isMovie is true, which
 * is the reverse of detailsContainer in applyDetails.
 */
private fun applyMovies(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    content.apply {
        binding.moviesContainer.visibility = when (content.isMovie) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.movieDescription.text = content.description

        // The rating and its badge are only shown for content that hasn't been started
        val showRating = content.rating.isNotEmpty() && content.percentViewed == 0f

        binding.rating.visibility = when (showRating) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // The text is assigned even when the rating is hidden.
        binding.rating.text = content.rating

        // The badge follows the same rule as the rating text, so one is never shown without the
        // other.
        binding.badgeRectangle.visibility = when (showRating) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Like the rating, the secondary title disappears once any viewing progress exists.
        val showSecondaryTitle =
            (content.secondaryTitle.isNotEmpty() && content.percentViewed == 0f)

        binding.movieSecondaryTitle.visibility = when (showSecondaryTitle) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.movieSecondaryTitle.text = content.secondaryTitle

        // The bar appears only for started content, so the rating and secondary title are hidden
        // whenever it shows.
        binding.movieProgressBar.visibility =
            when (content.percentViewed > 0.0f) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        // percentViewed is treated as a fraction, and toInt truncates: 0.375 becomes 37 and 0.999
        // becomes 99.
        binding.movieProgressBar.progress = (content.percentViewed * 100).toInt()
    }

/**
 * Shows the playlist block only for playlist content and always assigns its badge text.
 */
private fun applyPlaylist(binding: SydaRoContentImplBinding, content: VideoLeadContent) {
    binding.playlistContainer.visibility = when (content.isPlaylist) {
        true -> View.VISIBLE
        false -> View.GONE
    }
    binding.playlistInfo.text = content.playlistBadge
}

/**
 * Shows the sponsor logo when one exists and otherwise falls back to the alt text.
 */
private fun applySponsored(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    content.apply {
        binding.sponsoredImage.visibility = when (content.sponsorLogo.isNotEmpty()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // The image is requested only when there is a URL, which matches the visibility set above.
        if (content.sponsorLogo.isNotEmpty()) {
            ImageLoader.load(
                content.sponsorLogo,
                binding.sponsoredImage,
                ImageSize.SMALL_MEDIUM
            )
        }

        binding.sponsoredText.text = content.sponsorLogoAltText
        // The text appears only when there is no logo. With a logo and alt text, only the logo
        // shows, and with neither, both views are hidden.
        binding.sponsoredText.visibility = when (
            content.sponsorLogoAltText.isNotEmpty() &&
                content.sponsorLogo.isEmpty()
        ) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

/**
 * Sets the tune-in badge, the label badge styling and the lock indicator.
 */
private fun applyTuneIn(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    content.apply {
        // Any sponsor logo or sponsor name suppresses the tune-in badge, even when tune-in text
        // exists.
        val tuneInVisibility = (
            content.sponsorLogo.isEmpty()
                && content.sponsorName.isEmpty()
                && content.tuneIn.isNotEmpty()
            )

        binding.tuneInBadgeContainer.visibility = when (tuneInVisibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.tuneIn.text = content.tuneIn
        binding.labelBadge.text = content.labelBadge
        binding.labelBadge.apply {
            setBackgroundResource(
                when (content.isLive) {
                    // Live content gets a red rounded background, and other content gets a
                    // transparent one.
                    true -> DrawableResources.button_rounded_corners_red
                    false -> android.R.color.transparent
                }
            )
            // Both branches keep the current end padding, so rebinding the same view never loses
            // it. Live content copies it to the start so the text sits inside the red pill, and
            // non-live content drops start padding to sit flush.
            if (content.isLive) {
                setPadding(paddingEnd, 0, paddingEnd, 0)
            } else {
                setPadding(0, 0, paddingEnd, 0)
            }
        }
        // The styling is applied even when the empty label badge ends up hidden.
        binding.labelBadge.visibility =
            when (content.labelBadge.isNotEmpty()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        // The lock indicator depends only on isLocked, regardless of the other badges.
        binding.lockContainer.visibility = when (content.isLocked) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

/**
 * Fills the non-movie details block: titles, description, and a progress bar whose value and tint
 * depend on live status.
 */
private fun applyDetails(binding: SydaRoContentImplBinding, content: VideoLeadContent) =
    content.apply {
        // The reverse of moviesContainer, so exactly one of the two blocks is visible.
        binding.detailsContainer.visibility = when (content.isMovie) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.videoTitle.visibility = when (content.videoTitle.isNotEmpty()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.videoTitle.text = content.videoTitle

        binding.secondaryTitle.text = content.secondaryTitle
        // The secondary title is shown only for video or live content that has one.
        binding.secondaryTitle.visibility = when (
            content.secondaryTitle.isNotEmpty() &&
                (content.isVideo || content.isLive)
            ) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        binding.description.text = content.description
        // The description shows for content that is neither video nor live, or for live content
        // without a secondary title. A live item with a secondary title shows the title in its
        // place, and a non-live video never shows a description.
        binding.description.visibility = when (
            content.description.isNotEmpty() &&
                (
                    (
                        !content.isVideo &&
                            !content.isLive
                        ) ||
                        (
                            content.isLive &&
                                content.secondaryTitle.isEmpty()
                            )
                    )
            ) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Live content always shows the bar, even with no progress recorded.
        binding.progressBar.visibility =
            when (content.percentViewed > 0f || content.isLive) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        // Set a default percentage for content that doesn't have a percentViewed set (i.e. Live)
        binding.progressBar.progress = when {
            // A live item with no recorded progress shows a fixed half-filled bar, and live items
            // with progress use their real value.
            content.isLive && content.percentViewed == 0f -> 50
            else -> (content.percentViewed * 100).toInt()
        }

        // Live content gets the live color as progress tint
        val progressTintColor: Int = when (content.isLive) {
            // The colour is resolved from the root view's resources on every bind.
            true -> binding.root.resources.getColor(
                SydaRoColors.live_bg
            )
            false -> binding.root.resources.getColor(
                SydaRoColors.progress_bg
            )
        }
        // The tint is replaced on every bind, so a reused view never keeps the live colour after
        // non-live content is bound.
        binding.progressBar.progressTintList =
            ColorStateList.valueOf(progressTintColor)
    }
