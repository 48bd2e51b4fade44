/*
 * Fills a recycled video lead item from a SydaRoItem whose content is a LeadVideoContent, and
 * reports taps on the overlay or the CTA button through onItemCtaClick. bind() stores the item,
 * casts the content, and runs the helpers in a fixed order. bindDetails sets which titles,
 * description, rating and progress appear from the flags isLive, isOnDemand, isMovie and
 * isPlaylist. The live flag also sets the CTA tint, the badge background and padding, and the
 * progress color. The headline image loads asynchronously, and its listener sets the scale type or
 * shows the fallback text.
 */
package app.carousel3

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import target.ImageTarget
import datasource.DataSource2
import app.logging.Log2
import device.isTablet
import app.images.ImageDimension
import app.images.ImageLoader
import app.layouts.ColorResources
import app.layouts.DimenResources
import app.layouts.DrawableIds
import app.ui.leaditem.SydaRoItemImplBinding
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.LeadVideoContent

class SydaRoVideoViewHolder(
    private val binding: SydaRoItemImplBinding,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit
) : BaseSydaRoHolder(binding.root) {
    /**
     * Set by bind() and read only by invokeCtaCallback(); a click before any bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var boundItem : SydaRoItem


    init {
        binding.overlayFrame.setOnClickListener {
            invokeCtaCallback()
        }

        binding.ctaButton.setOnClickListener {
            invokeCtaCallback()
        }
    }

    private fun bindBrandLogo(binding: SydaRoItemImplBinding, item: SydaRoItem) = item.also {
        // item.description is the logo URL, and the holder collapses when it is empty;
        // item.backgroundImage is only the spoken label.
        binding.brandLogoCarouselHolder.isVisible = item.description.isNotEmpty()
        binding.brandLogoCarousel.contentDescription = item.backgroundImage
        ImageLoader.getInstance().loadUrlWithOptions(
            item.description,
            binding.brandLogoCarousel,
            null,
            ImageDimension.VERY_SMALL
        )
    }

    private fun bindCta(binding: SydaRoItemImplBinding, cta: SydaRoCta, content: LeadVideoContent) = cta.also {
        // Live content always uses the live color; otherwise the CTA color, with a fixed fallback when unset
        binding.overlayFrame.backgroundTintList = ColorStateList.valueOf(when {
            // Live content uses the live color even when the CTA has its own color set.
            content.isLive -> binding.root.resources.getColor(ColorResources.live_bg)
            cta.color != 0 -> cta.color
            else -> -10391935
        })
        binding.primaryText.text = cta.text
    }

    private fun bindHeadlineImage(binding: SydaRoItemImplBinding, content: LeadVideoContent) = content.also {
        binding.headlineImage.isVisible = content.headlineImageUrl.isNotEmpty()
        ImageLoader.loadWithListener(
            content.headlineImageUrl,
            binding.headlineImage,
            null,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean) = false.also {
                    binding.headlineText.isVisible = true
                }

                // Returning false lets the loader still place the drawable; this callback only
                // picks the scale type.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: ImageTarget<Drawable>, dataSource: DataSource2, isFirstResource: Boolean) = false.also {
                    if (resource == null) return@also

                    val ratio = resource.minimumWidth.toFloat() / resource.minimumHeight.toFloat()

                    val maxWidthHeightRatio = binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_width) /
                        binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_height)

                    val maxWidthHeightRatio2 = binding.headlineImage.width.toFloat() / binding.headlineImage.height.toFloat()

                    Log2.verbose("SydaRoVH-Impl", "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s", ratio, maxWidthHeightRatio, maxWidthHeightRatio2)

                    // An image narrower than the view, such as 1.0 against 2.0, is fitted to the
                    // start on tablets and centered otherwise. A wider image keeps whatever scale
                    // type the view already has.
                    if (ratio < maxWidthHeightRatio2) {
                        binding.headlineImage.scaleType = if (binding.headlineImage.context.isTablet()) {
                                ImageView.ScaleType.FIT_START
                            } else {
                                ImageView.ScaleType.FIT_CENTER
                            }
                    }
                }
            },
            ImageDimension.SMALL
        )

        // The text hides while a URL exists, and the failure callback may show it again once the
        // load fails.
        binding.headlineText.isGone = content.headlineImageUrl.isNotEmpty()
        binding.headlineText.text = content.title
    }

    private fun bindLabelBadge(binding: SydaRoItemImplBinding, content: LeadVideoContent) = content.also {
        binding.badgeContainer.isVisible = shouldShowLabelBadge(content)
        binding.labelBadge.text = content.label
        binding.labelBadge.setBackgroundResource(
            when {
                // Only live badges get the red rounded background; other badges are transparent.
                content.isLive -> DrawableIds.button_rounded_corners_red
                else -> android.R.color.transparent
            }
        )
        if (content.isLive) {
            // A live badge is padded on both sides by its end padding so the text sits inside the
            // red shape, while other badges keep end padding only.
            binding.labelBadge.setPadding(binding.labelBadge.paddingEnd, 0, binding.labelBadge.paddingEnd, 0)
        } else {
            binding.labelBadge.setPadding(0, 0, binding.labelBadge.paddingEnd, 0)
        }
        binding.labelBadge.isInvisible = content.label.isEmpty()

        // The lock shows whenever the item is locked, even if the badge container above is hidden.
        binding.lockContainer.isVisible = content.isLocked
    }

    private fun bindPlaylist(binding: SydaRoItemImplBinding, content: LeadVideoContent) {
        binding.playlistContainer.isVisible = content.isPlaylist
        binding.titleText.text = content.playlistTitle
    }

    private fun bindSponsor(binding: SydaRoItemImplBinding, content: LeadVideoContent) = content.also {
        binding.sponsoredImage.isInvisible = content.sponsorImageUrl.isEmpty()
        if (content.sponsorImageUrl.isNotEmpty()) {
            ImageLoader.loadCentered(content.sponsorImageUrl, binding.sponsoredImage, ImageDimension.SMALL)
        }

        binding.extraTextOne.text = content.sponsorText
        // The sponsor image takes precedence, so the text shows only when there is text and no
        // image.
        binding.extraTextOne.isInvisible = !(content.sponsorText.isNotEmpty() && content.sponsorImageUrl.isEmpty())
    }

    private fun bindSubtitle(binding: SydaRoItemImplBinding, content: LeadVideoContent) = content.also {
        binding.extraTextTwo.visibility = when {
            // This line shows only when there is neither a sponsor image nor sponsor text.
            content.sponsorImageUrl.isEmpty() && content.sponsorText.isEmpty() -> View.VISIBLE
            else -> View.INVISIBLE
        }
        binding.extraTextTwo.text = content.extraText
    }

    private fun bindDetails(binding: SydaRoItemImplBinding, content: LeadVideoContent) = content.also {
        binding.videoTitle.text = content.videoTitle
        // The video title needs text plus an on-demand or live item, and otherwise keeps its
        // space.
        binding.videoTitle.isInvisible = !(content.videoTitle.isNotEmpty() &&
            (content.isOnDemand || content.isLive))
        // Movies and playlists hide the video title entirely
        if (content.isMovie || content.isPlaylist) binding.videoTitle.isGone = true

        binding.secondaryTitle.text = content.subtitle
        binding.secondaryTitle.isVisible = content.subtitle.isNotEmpty() &&
            (content.isOnDemand || content.isLive) &&
            !content.isMovie

        binding.description.text = content.description
        // Shown for movies, for items that are neither on-demand nor live, or for live items
        // without a subtitle; an on-demand non-movie item never shows it.
        binding.description.isVisible = content.description.isNotEmpty() &&
            (content.isMovie || (!content.isOnDemand && !content.isLive) || (content.isLive && content.subtitle.isEmpty()))

        // A live item with no description keeps the description's space instead of collapsing. A
        // description that is hidden but has text stays gone.
        if (binding.description.isGone && content.isLive && content.description.isEmpty()) {
            binding.description.isInvisible = true
        }

        // && binds before ||, so this reads (live without subtitle) or movie; those get 2 lines
        // and every other case gets 3.
        binding.description.maxLines = if (content.isLive && content.subtitle.isEmpty() || content.isMovie) {
                2
            } else {
                3
            }
        binding.description.minHeight = binding.root.resources.getDimensionPixelSize(
            if (content.isMovie) {
                DimenResources.dynamic_lead_movie_description_min_height
            } else {
                DimenResources.dynamic_lead_description_min_height
            }
        )

        // The rating row appears only for movies with no recorded progress.
        binding.ratingContent.isVisible = content.isMovie &&
            content.progress == 0f

        binding.subtitleText.text = content.rating
        binding.tertiaryText.text = content.subtitle

        // Live items always show the bar, even at zero progress.
        binding.progressBar.isVisible = content.progress > 0f || content.isLive
        binding.progressBar.progress = when {
            // Live items with no progress show the bar half full; otherwise progress is scaled by
            // 100, so 0.42 becomes 42.
            content.isLive && content.progress == 0f -> 50
            else -> (content.progress * 100f).toInt()
        }
        binding.progressBar.progressTintList = ColorStateList.valueOf(when {
            content.isLive -> binding.root.resources.getColor(ColorResources.live_bg)
            else -> binding.root.resources.getColor(ColorResources.progress_bg)
        })
    }

    private fun shouldShowLabelBadge(content: LeadVideoContent) =
        content.sponsorImageUrl.isEmpty() &&
            content.sponsorText.isEmpty() &&
            (content.label.isNotEmpty() || content.isLocked)

    private fun invokeCtaCallback() {
        val position = adapterPosition

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        onItemCtaClick(position, boundItem)
    }

    override fun bind(position: Int, item: SydaRoItem) {
        boundItem = item
        (item.content as? LeadVideoContent)?.also { content ->
            binding.ctaButton.contentDescription = content.contentDescription
            bindHeadlineImage(binding, content)
            bindBrandLogo(binding, item)
            bindSponsor(binding, content)
            bindSubtitle(binding, content)
            bindLabelBadge(binding, content)
            bindDetails(binding, content)
            bindCta(binding, item.cta, content)
            // bindPlaylist writes its views after bindDetails; the two helpers set different
            // views, so their order does not change the result.
            bindPlaylist(binding, content)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onItemCtaClick: (Int, SydaRoItem) -> Unit): SydaRoVideoViewHolder {
            val binding = SydaRoItemImplBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return SydaRoVideoViewHolder(binding, onItemCtaClick)
        }
    }
}
