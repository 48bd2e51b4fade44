/*
 * Binds one upcoming-or-live carousel entry into a RecyclerView row and reports taps through a
 * callback that takes the position and the item. bind stores the item, then runs the bind helpers
 * in turn, but only when the item's content is SydaRoUpcomingLive. Each helper sets the text,
 * images and visibility for one area of the card. The CTA button and the whole card share one
 * click path, which reads the stored item and the holder's current adapter position.
 * Factory.create inflates the layout without attaching it and leaves that to the RecyclerView.
 */
package app.carousel3

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.ImageDimension
import app.images.ImageLoader
import app.ui.leaditem.LeadItemUpcomingBinding
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.SydaRoUpcomingLive

class CarouselItemHolder(
    private val binding: LeadItemUpcomingBinding,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit
) : BaseSydaRoHolder(binding.root) {

    /**
     * Set on every bind and read on every click, so bind must run before any click, as reading an
     * uninitialised lateinit throws.
     */
    private lateinit var boundItem: SydaRoItem

    init {
        // The button and the card both report the same click, so a tap on either area calls
        // onItemCtaClick.
        binding.ctaButton.setOnClickListener (::onPrimaryClick)
        binding.card.setOnClickListener (::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        notifyItemClicked()
    }

    private fun onSecondaryClick(view: View) {
        notifyItemClicked()
    }

    /**
     * The logo holder shows only when description is non-empty, description is passed to the
     * loader as its URL, and backgroundImage becomes the view's content description.
     */
    private fun bindBrandLogo(
        binding: LeadItemUpcomingBinding,
        content: SydaRoItem
    ): SydaRoItem = content.apply {
        binding.run {
            brandLogoCarouselHolder.visibility = if (content.description.isNotEmpty()) View.VISIBLE else View.GONE
            brandLogoCarousel.contentDescription = content.backgroundImage
            ImageLoader.getInstance().loadUrlWithOptions(content.description, brandLogoCarousel, null,
                ImageDimension.VERY_SMALL)
        }
    }

    private fun bindCta(binding: LeadItemUpcomingBinding, content: SydaRoCta): SydaRoCta = content.apply {
        binding.run {
            // A color of 0 means the CTA has no color of its own, so a fixed tint is used
            ctaButton.backgroundTintList = ColorStateList.valueOf(
                if (content.color != 0) content.color else -10391935)
            ctaText.text = content.text
        }
    }

    private fun bindHeadline(binding: LeadItemUpcomingBinding, content: SydaRoUpcomingLive): SydaRoUpcomingLive =
        content.apply {
            binding.run {
                headlineText.visibility = if (content.title.isNotEmpty()) View.VISIBLE else View.GONE
                headlineText.text = content.title
            }
        }

    private fun bindProgress(binding: LeadItemUpcomingBinding, content: SydaRoUpcomingLive): SydaRoUpcomingLive =
        content.apply {
            binding.run {
                // INVISIBLE rather than GONE keeps the bar's space when the item is not live, so
                // the layout does not shift.
                progressBar.visibility = if (!content.isLive) View.INVISIBLE else View.VISIBLE
                progressBar.contentDescription = content.progress.toString()
                // The progress is scaled by 100 and truncated, so 0.427 becomes 42.
                progressBar.progress = (content.progress * 100).toInt()
            }
        }

    private fun bindSponsoredImage(binding: LeadItemUpcomingBinding, content: SydaRoUpcomingLive): SydaRoUpcomingLive =
        content.apply {
            binding.run {
                // The logo shows when one is given, and the alt text shows only when there is no
                // logo and the alt text is non-empty; INVISIBLE keeps both slots in place.
                sponsoredImage.visibility = if (content.sponsorLogo.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (content.sponsorLogo.isNotEmpty()) ImageLoader.INSTANCE.loadCentered(content.sponsorLogo,
                    binding.sponsoredImage, ImageDimension.SMALL)
                sponsoredText.text = content.sponsorLogoAltText
                sponsoredText.visibility = if (content.sponsorLogoAltText.isNotEmpty() && content.sponsorLogo.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }

    private fun bindStatus(binding: LeadItemUpcomingBinding, content: SydaRoUpcomingLive): SydaRoUpcomingLive =
        content.apply {
            // Tune-in shows only when there is neither a sponsor logo nor alt text, so it never
            // appears together with the sponsor area. A live item with no sponsor shows tune-in
            // with the live badge and also the live icon.
            val showTuneIn = content.sponsorLogo.isEmpty() and content.sponsorLogoAltText.isEmpty()
            binding.run {
                binding.tuneIn.visibility = if (showTuneIn) View.VISIBLE else View.INVISIBLE
                binding.tuneIn.text = if (content.isLive) content.liveBadge else content.upcomingTuneIn
                binding.liveIcon.text = content.liveBadge
                binding.liveIcon.visibility = if (isLive && showTuneIn) View.VISIBLE else View.INVISIBLE
            }
        }

    private fun bindDescription(binding: LeadItemUpcomingBinding, content: SydaRoUpcomingLive): SydaRoUpcomingLive =
        content.apply {
            binding.run {
                secondaryTitle.text = content.secondaryTitle
                secondaryTitle.visibility = if (content.secondaryTitle.isNotEmpty()) View.VISIBLE else View.GONE
                description.text = content.description
                description.visibility = if (content.description.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    private fun notifyItemClicked() {
        // NO_POSITION means the holder has no current adapter position, so the click is dropped
        // rather than reported with an invalid index.
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        onItemCtaClick(position, boundItem)
    }

    override fun bind(position: Int, item: SydaRoItem) {
        with(binding) {
            // Stored before the type check, so a click still reports the latest item even when its
            // content is not SydaRoUpcomingLive and its views were not rebound.
            boundItem = item
            val content = item.content
            if (content !is SydaRoUpcomingLive) return
            card.contentDescription = content.contentDescription

            bindHeadline(this, content)
            bindBrandLogo(this, item)
            bindSponsoredImage(this, content)
            bindStatus(this, content)
            bindDescription(this, content)
            bindProgress(this, content)
            bindCta(this, item.cta)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onItemCtaClick: (Int, SydaRoItem) -> Unit): CarouselItemHolder =
            CarouselItemHolder(LeadItemUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemCtaClick)

    }
}
