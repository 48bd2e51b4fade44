/*
 * Fills a recycled card from a SydaRoItem whose content is a BasicTileContent, and reports taps on
 * the card or its CTA button to the owner through onItemCtaClick. bind() stores the item for later
 * clicks, casts the content, and runs one helper per group of views. Each helper sets every view
 * it owns on every call, so nothing carries over from the item the holder showed before. The
 * headline image loads asynchronously, and its listener later picks a scale type from the loaded
 * size, or shows the headline text if the load fails.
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
import app.layouts.DimenResources
import app.ui.leaditem.LeadItemSportVideoBinding
import sydaro.BasicTileContent
import sydaro.SydaRoCta
import sydaro.SydaRoItem

class SydaRoCarouselViewHolder(
    private val binding: LeadItemSportVideoBinding,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit
) : BaseSydaRoHolder(binding.root) {
    /**
     * Set by bind() and read only by invokeCtaCallback(), so a click on a holder that was never
     * bound would throw UninitializedPropertyAccessException.
     */
    private lateinit var boundItem : SydaRoItem

    // Scale type from the layout, used when the headline image is not refitted.
    private val defaultHeadlineScaleType = binding.headlineImage.scaleType

    init {
        // The button and the whole card both go to the same handler, so either tap reports the
        // same position and item.
        binding.ctaButton.setOnClickListener {
            invokeCtaCallback()
        }

        binding.card.setOnClickListener {
            invokeCtaCallback()
        }
    }

    private fun bindBrandLogo(binding: LeadItemSportVideoBinding, item: SydaRoItem) = item.also {
        // item.description is the logo URL passed to the loader below, and the holder collapses
        // when it is empty; item.backgroundImage serves only as the spoken label.
        binding.brandLogoCarouselHolder.isVisible = item.description.isNotEmpty()
        binding.brandLogoCarousel.contentDescription = item.backgroundImage
        ImageLoader.getInstance().loadUrlWithOptions(
            item.description,
            binding.brandLogoCarousel,
            null,
            ImageDimension.VERY_SMALL
        )
    }

    private fun bindCta(binding: LeadItemSportVideoBinding, cta: SydaRoCta, content: BasicTileContent) = cta.also {
        // Fixed fallback tint when the CTA has no color
        binding.ctaButton.backgroundTintList = ColorStateList.valueOf(when {
            // A color of 0 counts as unset and falls back to the fixed tint below.
            cta.color != 0 -> cta.color
            else -> -10391935
        })
        binding.ctaText.text = cta.text
    }

    private fun bindHeadlineImage(binding: LeadItemSportVideoBinding, content: BasicTileContent) = content.also {
        binding.headlineImage.isVisible = content.headlineImageUrl.isNotEmpty()
        ImageLoader.loadWithListener(
            content.headlineImageUrl,
            binding.headlineImage,
            null,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean) = false.also {
                    binding.headlineText.isVisible = true
                }

                // Both callbacks return false, so the loader still applies the result to the view
                // itself; these callbacks only adjust visibility and scale type.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: ImageTarget<Drawable>, dataSource: DataSource2, isFirstResource: Boolean) = false.also {
                    if (resource == null) return@also

                    // For example, a 200x200 drawable gives 1.0; measured against a 300x150 view
                    // (2.0), it counts as narrower and takes the FIT branch.
                    val ratio = resource.minimumWidth.toFloat() / resource.minimumHeight.toFloat()

                    val maxWidthHeightRatio = binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_width) /
                        binding.headlineImage.resources.getDimension(DimenResources.dynamic_lead_carousel_headline_height)

                    val maxWidthHeightRatio2 = binding.headlineImage.width.toFloat() / binding.headlineImage.height.toFloat()

                    Log2.verbose("SydaRoVH-Impl", "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s", ratio, maxWidthHeightRatio, maxWidthHeightRatio2)

                    // An image at least as wide as the view's own ratio, such as 400x100 (4.0)
                    // against 2.0, goes back to the layout's scale type instead.
                    if (ratio < maxWidthHeightRatio2) {
                        binding.headlineImage.scaleType = if (binding.headlineImage.context.isTablet()) {
                                ImageView.ScaleType.FIT_START
                            } else {
                                ImageView.ScaleType.FIT_CENTER
                            }
                    } else {
                        // Resetting is required because a recycled holder may still carry a FIT
                        // scale type from an earlier item.
                        binding.headlineImage.scaleType = defaultHeadlineScaleType
                    }
                }
            },
            ImageDimension.SMALL
        )

        // This runs right after the load starts, so the text hides while a URL exists, and the
        // failure callback may make it visible again later.
        binding.headlineText.isGone = content.headlineImageUrl.isNotEmpty()
        binding.headlineText.text = content.description
    }

    private fun bindHighlights(binding: LeadItemSportVideoBinding, content: BasicTileContent) = content.also {
        // The badge appears only when no sponsor is shown and there is a label or the item is
        // locked.
        binding.labelBadgeContainer.isVisible = shouldShowLabelBadge(content)
        binding.highlights.text = content.label
        // isInvisible keeps the label's space in the layout when it is empty.
        binding.highlights.isInvisible = content.label.isEmpty()
    }

    private fun bindSponsor(binding: LeadItemSportVideoBinding, content: BasicTileContent) = content.also {
        // A sponsor image takes precedence: the sponsor text appears only when text exists and
        // there is no image.
        binding.sponsoredImage.isInvisible = content.sponsorImageUrl.isEmpty()
        if (content.sponsorImageUrl.isNotEmpty()) {
            ImageLoader.loadCentered(content.sponsorImageUrl, binding.sponsoredImage, ImageDimension.SMALL)
        }

        binding.sponsoredText.text = content.sponsorText
        binding.sponsoredText.isInvisible = !(content.sponsorText.isNotEmpty() && content.sponsorImageUrl.isEmpty())
    }

    private fun bindSubtitle(binding: LeadItemSportVideoBinding, content: BasicTileContent) = content.also {
        binding.tuneIn.visibility = when {
            // The tune-in line shares space with the sponsor, so it shows only when neither
            // sponsor image nor sponsor text is set.
            content.sponsorImageUrl.isEmpty() && content.sponsorText.isEmpty() -> View.VISIBLE
            else -> View.INVISIBLE
        }
        binding.tuneIn.text = content.extraText
    }

    private fun bindTitles(binding: LeadItemSportVideoBinding, content: BasicTileContent) = content.also {
        binding.title.text = content.title
        // The title keeps its space when empty, while the secondary and tertiary titles collapse.
        binding.title.isInvisible = content.title.isEmpty()
        binding.secondaryTitle.text = content.subtitle
        binding.secondaryTitle.isVisible = content.subtitle.isNotEmpty()
        binding.tertiaryTitle.text = content.tertiaryTitle
        binding.tertiaryTitle.isVisible = content.tertiaryTitle.isNotEmpty()
    }

    private fun shouldShowLabelBadge(content: BasicTileContent) =
        content.sponsorImageUrl.isEmpty() &&
            content.sponsorText.isEmpty() &&
            (content.label.isNotEmpty() || content.isLocked)

    private fun invokeCtaCallback() {
        val position = adapterPosition

        // adapterPosition is NO_POSITION when the holder has been removed or is waiting for
        // layout, and the tap is then dropped.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        onItemCtaClick(position, boundItem)
    }

    override fun bind(position: Int, item: SydaRoItem) {
        // For content of any other type, only boundItem changes, and the views keep what the
        // previous binding set.
        boundItem = item
        (item.content as? BasicTileContent)?.also { content ->
            binding.card.contentDescription = content.contentDescription
            bindHeadlineImage(binding, content)
            bindBrandLogo(binding, item)
            bindSponsor(binding, content)
            bindSubtitle(binding, content)
            bindHighlights(binding, content)
            bindTitles(binding, content)
            // The CTA color comes from item.cta; content is passed but not read.
            bindCta(binding, item.cta, content)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onItemCtaClick: (Int, SydaRoItem) -> Unit): SydaRoCarouselViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            val binding = LeadItemSportVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return SydaRoCarouselViewHolder(binding, onItemCtaClick)
        }
    }
}
