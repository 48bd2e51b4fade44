/*
 * Shows a live or upcoming lead item from LiveLeadContent and reports clicks on it. bind stores
 * the item and casts its content. Only when the cast succeeds does it run the private bind steps,
 * each setting text, images or visibility from one part of the data. Sponsor fields drive several
 * views: a sponsor image hides the sponsor text, and any sponsor hides the tune-in text and live
 * icon. Both click targets end in notifyItemClicked, which needs bind to have run first.
 */
package app.carousel3

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.ImageDimension
import app.images.ImageLoader
import app.ui.leaditem.UpcomingSleLeadItemBinding
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.LiveLeadContent

class SydaRoCtaHolder(
    private val binding: UpcomingSleLeadItemBinding,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit
) : BaseSydaRoHolder(binding.root) {

    /**
     * Item from the latest bind, passed back on click; because it is lateinit, a click reported
     * before any bind throws UninitializedPropertyAccessException.
     */
    private lateinit var boundItem: SydaRoItem

    init {
        // The CTA button and the whole root view report the same click, with the same position and
        // item.
        binding.ctaButton.setOnClickListener(::onFirstButtonClick)
        binding.rootView.setOnClickListener(::onSecondButtonClick)
    }

    private fun onFirstButtonClick(view: View) {
        notifyItemClicked()
    }

    private fun onSecondButtonClick(view: View) {
        notifyItemClicked()
    }

    private fun bindBrandLogo(
        binding: UpcomingSleLeadItemBinding,
        sydaRoItem: SydaRoItem
    ): SydaRoItem {
        // The item's description is used as the brand logo URL; an empty one collapses the logo
        // holder with GONE, so it takes no space.
        binding.brandLogoCarouselHolder.visibility =
            if (sydaRoItem.description.isEmpty()) View.GONE else View.VISIBLE
        binding.brandLogoCarousel.contentDescription = sydaRoItem.backgroundImage
        val brandLogoUrl = sydaRoItem.description
        ImageLoader.getInstance()
            .loadUrl(brandLogoUrl, binding.brandLogoCarousel, null, ImageDimension.VERY_SMALL)
        return sydaRoItem
    }

    private fun bindCta(
        binding: UpcomingSleLeadItemBinding,
        cta: SydaRoCta
    ) = cta.also {
        // A colour of 0 counts as unset and falls back to a fixed value; the hex literal exceeds
        // Int.MAX_VALUE, so it is a Long that toInt turns into the packed ARGB int.
        val buttonColor = if (cta.color == 0) 0xFF616E81.toInt() else cta.color
        val ctaButtonColor = ColorStateList.valueOf(buttonColor)
        binding.ctaButton.backgroundTintList = ctaButtonColor
        binding.ctaText.text = cta.text

    }

    private fun bindHeadline(
        binding: UpcomingSleLeadItemBinding,
        liveLeadContent: LiveLeadContent
    ) = liveLeadContent.also {
        binding.headlineText.visibility =
            if (liveLeadContent.title.isEmpty()) View.GONE else View.VISIBLE
        binding.headlineText.text = it.title
    }

    private fun bindProgress(
        binding: UpcomingSleLeadItemBinding,
        liveLeadContent: LiveLeadContent
    ) =
        liveLeadContent.also {
            // INVISIBLE rather than GONE keeps the bar's space when the item is not live.
            binding.progressBar.visibility =
                if (!liveLeadContent.isLive) View.INVISIBLE else View.VISIBLE
            val progress = it.progress
            binding.progressBar.contentDescription = it.progress.toString()
            // progress is scaled by 100 and truncated, so 0.42 sets 42 and 0.999 sets 99.
            binding.progressBar.progress = (progress * 100).toInt()
        }

    private fun bindSponsored(
        binding: UpcomingSleLeadItemBinding,
        liveLeadContent: LiveLeadContent
    ) =
        liveLeadContent.also {
            binding.sponsoredImage.visibility =
                if (liveLeadContent.sponsorImageUrl.isEmpty()) View.INVISIBLE else View.VISIBLE
            if (liveLeadContent.sponsorImageUrl.isNotEmpty()) {
                ImageLoader.loadCentered(
                    liveLeadContent.sponsorImageUrl, binding.sponsoredImage,
                    ImageDimension.SMALL
                )
            }
            binding.sponsoredText.text = liveLeadContent.sponsorText
            // The image wins over the text: with both set, the text is still assigned but stays
            // INVISIBLE.
            val isSponsorTextVisible =
                liveLeadContent.sponsorText.isNotEmpty() && liveLeadContent.sponsorImageUrl.isEmpty()
            binding.sponsoredText.visibility =
                if (isSponsorTextVisible) View.VISIBLE else View.INVISIBLE
        }

    private fun bindLiveLabel(
        binding: UpcomingSleLeadItemBinding,
        liveLeadContent: LiveLeadContent
    ) =
        liveLeadContent.also {
            // tune-in text and live icon are shown only when no sponsor is visible
            val isSponsorVisible =
                liveLeadContent.sponsorImageUrl.isNotEmpty() || liveLeadContent.sponsorText.isNotEmpty()

            binding.tuneIn.visibility = if (isSponsorVisible) View.INVISIBLE else View.VISIBLE
            binding.tuneIn.text = if (liveLeadContent.isLive)
                liveLeadContent.liveTuneInText else liveLeadContent.tuneInText

            binding.liveIcon.text = liveLeadContent.liveIconText
            // Live with no sponsor shows liveTuneInText and the icon; live with only sponsor text
            // hides both, though their text is still set.
            binding.liveIcon.visibility =
                if (liveLeadContent.isLive && !isSponsorVisible) View.VISIBLE else View.INVISIBLE
        }

    private fun bindSecondaryText(
        binding: UpcomingSleLeadItemBinding,
        liveLeadContent: LiveLeadContent
    ) =
        liveLeadContent.also {
            binding.secondaryTitle.text = it.secondaryTitle
            binding.secondaryTitle.visibility = if (it.secondaryTitle.isEmpty()) View.GONE else View.VISIBLE
            binding.description.text = it.description
            binding.description.visibility = if (it.description.isEmpty()) View.GONE else View.VISIBLE

        }

    override fun bind(
        position: Int,
        item: SydaRoItem
    ) {
        // boundItem is stored before the type check, so clicks still report this item even when
        // its content is not LiveLeadContent and no view is rebound.
        this.boundItem = item
        val standardLeadContent = item.content as? LiveLeadContent
        if (standardLeadContent == null) return
        binding.rootView.contentDescription = standardLeadContent.contentDescription
        bindHeadline(binding, standardLeadContent)
        bindBrandLogo(binding, item)
        bindSponsored(binding, standardLeadContent)
        bindLiveLabel(binding, standardLeadContent)
        bindSecondaryText(binding, standardLeadContent)
        bindProgress(binding, standardLeadContent)
        bindCta(binding, item.cta)
    }

    private fun notifyItemClicked() {
        val adapterPosition = adapterPosition
        // NO_POSITION means the holder has no current adapter position, for example because its
        // item was removed or a layout is pending; the click is then dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        onItemCtaClick(adapterPosition, boundItem)
    }

    companion object CtaHolderFactory {
        fun create(
            parent: ViewGroup,
            onItemCtaClick: (Int, SydaRoItem) -> Unit
        ): SydaRoCtaHolder {
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val itemBinding = UpcomingSleLeadItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent, false,
                )
            return SydaRoCtaHolder(itemBinding, onItemCtaClick)
        }
    }
}
