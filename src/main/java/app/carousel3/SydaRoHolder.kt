/*
 * Shows a standard lead item from StandardLeadContent in a carousel and reports clicks on it. bind
 * stores the item and casts its content, running the private bind steps only when the cast
 * succeeds. Shared rules tie their views together: a sponsor image hides the sponsor text, and any
 * sponsor hides the tune-in text and the label badge. The headline is an image when a URL is
 * given, with HeadlineImageListener revealing the text if loading fails and adjusting the image's
 * scale type once it arrives. Live content overrides the CTA colour, and clicks go through
 * notifyItemClicked, which needs bind to have run first.
 */
package app.carousel3

import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.device.isTablet
import app.images.ImageDimension
import app.images.ImageLoader
import app.layouts.ColorResources
import app.layouts.DimenResources
import app.logging.Log2
import app.ui.leaditem.SydaRoItemFerBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sydaro.SydaRoCta
import sydaro.SydaRoItem
import sydaro.StandardLeadContent

class SydaRoHolder(
    private val binding: SydaRoItemFerBinding,
    private val onItemCtaClick: (Int, SydaRoItem) -> Unit
) : BaseSydaRoHolder(binding.root) {

    /**
     * Item from the latest bind, passed back on click; because it is lateinit, a click before any
     * bind throws.
     */
    private lateinit var boundItem: SydaRoItem

    init {
        binding.ctaButton.setOnClickListener(::onFirstButtonClick)
        // Button and root layout share one click path, so both report the same position and item.
        binding.rootLayout.setOnClickListener(::onSecondButtonClick)
    }

    /**
     * Example: empty labelText with isLabelShown true and no sponsor gives true; any sponsor image
     * or text gives false whatever the label says.
     */
    private fun shouldShowLabelBadge(standardLeadContent: StandardLeadContent): Boolean {
        val isSponsorImageVisible =
            standardLeadContent.sponsorImageUrl.isNotEmpty()
        val isSponsorTextVisible =
            standardLeadContent.sponsorText.isNotEmpty()
        val isLabelBadgeVisible =
            standardLeadContent.labelText.isNotEmpty() || standardLeadContent.isLabelShown

        return !isSponsorImageVisible && !isSponsorTextVisible && isLabelBadgeVisible
    }

    private fun onFirstButtonClick(view: View) {
        notifyItemClicked()
    }

    private fun onSecondButtonClick(view: View) {
        notifyItemClicked()
    }

    private fun bindBrandLogo(
        binding: SydaRoItemFerBinding,
        sydaRoItem: SydaRoItem
    ): SydaRoItem {
        binding.brandLogoCarouselHolder.visibility =
            if (sydaRoItem.description.isEmpty()) View.GONE else View.VISIBLE
        binding.brandLogoCarousel.contentDescription = sydaRoItem.backgroundImage
        val brandLogoUrl = sydaRoItem.description
        ImageLoader.getInstance()
            .loadUrl(brandLogoUrl, binding.brandLogoCarousel, null, ImageDimension.VERY_SMALL)
        return sydaRoItem
    }

    private fun bindCta(
        binding: SydaRoItemFerBinding,
        cta: SydaRoCta,
        standardLeadContent: StandardLeadContent,
    ) = cta.also {
        // Live content takes precedence over the CTA's own colour; only non-live content falls
        // back when cta.color is 0, the unset value.
        val buttonColor = when {
            standardLeadContent.isLive -> binding.root.resources.getColor(ColorResources.live_bg)
            // The literal is a Long beyond Int.MAX_VALUE; toInt gives the packed ARGB int.
            cta.color == 0 -> 0xFF616E81.toInt()
            else -> cta.color
        }
        val ctaButtonColor = ColorStateList.valueOf(buttonColor)
        binding.ctaButton.backgroundTintList = ctaButtonColor
        binding.ctaText.text = cta.text

    }

    private fun bindHeadline(
        binding: SydaRoItemFerBinding,
        standardLeadContent: StandardLeadContent
    ) = standardLeadContent.also {
        // Image and text are exclusive by URL: a non-empty headlineImageUrl shows the image and
        // hides the text.
        binding.headlineImage.visibility =
            if (standardLeadContent.headlineImageUrl.isNotEmpty()) View.VISIBLE else View.GONE
        // HeadlineImageListener reveals the headline text if this load fails and may change the
        // image's scale type when it succeeds.
        ImageLoader.loadWithListener(
            standardLeadContent.headlineImageUrl,
            binding.headlineImage,
            null,
            HeadlineImageListener(binding),
            ImageDimension.SMALL
        )
        binding.headlineText.visibility =
            if (standardLeadContent.headlineImageUrl.isEmpty()) View.VISIBLE else View.GONE
        // The headline text shows the content's description, not its title.
        binding.headlineText.text = it.description
    }

    private fun bindLabelBadge(
        binding: SydaRoItemFerBinding,
        standardLeadContent: StandardLeadContent
    ) =
        standardLeadContent.also {
            binding.labelBadgeContainer.visibility = if (shouldShowLabelBadge(standardLeadContent)) {
                View.VISIBLE
            } else View.GONE
            binding.labelBadge.text = standardLeadContent.labelText
            // INVISIBLE keeps the badge's space, so a container shown only because isLabelShown is
            // true holds an empty badge.
            binding.labelBadge.visibility =
                if (standardLeadContent.labelText.isEmpty()) View.INVISIBLE else View.VISIBLE
        }

    private fun bindSponsored(
        binding: SydaRoItemFerBinding,
        standardLeadContent: StandardLeadContent
    ) =
        standardLeadContent.also {
            // An empty URL hides the sponsor image but keeps its space; the load runs only when a
            // URL is present.
            binding.sponsoredImage.visibility =
                if (standardLeadContent.sponsorImageUrl.isEmpty()) View.INVISIBLE else View.VISIBLE
            if (standardLeadContent.sponsorImageUrl.isNotEmpty()) {
                ImageLoader.loadCentered(
                    standardLeadContent.sponsorImageUrl, binding.sponsoredImage,
                    ImageDimension.SMALL
                )
            }
            binding.sponsoredText.text = standardLeadContent.sponsorText
            // The image wins: with both set, the text is assigned but stays INVISIBLE.
            val isSponsorTextVisible = standardLeadContent.sponsorText.isNotEmpty()
                && standardLeadContent.sponsorImageUrl.isEmpty()
            binding.sponsoredText.visibility =
                if (isSponsorTextVisible) View.VISIBLE else View.INVISIBLE
        }

    private fun bindFooter(
        binding: SydaRoItemFerBinding,
        standardLeadContent: StandardLeadContent
    ) =
        standardLeadContent.also {
            // tune-in text is shown only when no sponsor is visible
            val isSponsorVisible =
                standardLeadContent.sponsorImageUrl.isNotEmpty() || standardLeadContent.sponsorText.isNotEmpty()

            binding.tuneIn.visibility = if (isSponsorVisible) View.INVISIBLE else View.VISIBLE
            binding.tuneIn.text = standardLeadContent.tuneInText
        }

    private fun bindTitleAndProgress(
        binding: SydaRoItemFerBinding,
        standardLeadContent: StandardLeadContent
    ) = standardLeadContent.also {
        binding.title.text = it.title
        binding.descriptionText.text = it.description
        binding.descriptionText.visibility =
            if (standardLeadContent.description.isEmpty()) View.GONE else View.VISIBLE

        binding.tertiaryTitle.text = it.tertiaryTitleText
        // Tertiary title and bar take turns: with empty text the title shows only when progress is
        // 0 or less, which is exactly when the bar is hidden; for example, progress 0.3 with no
        // text shows just the bar.
        val isTertiaryVisible =
            it.tertiaryTitleText.isNotEmpty() || it.progress <= 0.0f
        binding.tertiaryTitle.visibility = if (isTertiaryVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility =
            if (standardLeadContent.progress > 0.0f) View.VISIBLE else View.GONE
        // The 50 for zero progress is set while the bar is GONE, since the bar is visible only
        // above 0; 0.25 sets 25, and toInt truncates.
        val progress = it.progress
        // without any progress the bar is drawn half full
        binding.progressBar.progress =
            if (progress == 0.0f) 50 else (progress * 100).toInt()
    }

    override fun bind(
        position: Int,
        item: SydaRoItem
    ) {
        this.boundItem = item
        // boundItem is stored before the cast, so clicks report this item even when its content is
        // not StandardLeadContent and the views are not rebound.
        val standardLeadContent = item.content as? StandardLeadContent
            ?: return
        binding.rootLayout.contentDescription = standardLeadContent.contentDescription
        bindHeadline(binding, standardLeadContent)
        bindBrandLogo(binding, item)
        bindSponsored(binding, standardLeadContent)
        bindFooter(binding, standardLeadContent)
        bindLabelBadge(binding, standardLeadContent)
        bindLabelBadge(binding, standardLeadContent)
        bindTitleAndProgress(binding, standardLeadContent)
        bindCta(binding, item.cta, standardLeadContent)
    }

    private fun notifyItemClicked() {
        val position = adapterPosition
        // NO_POSITION means the holder has no current adapter position, for example because its
        // item was removed or a layout is pending; the click is then dropped.
        if (position == RecyclerView.NO_POSITION) return
        onItemCtaClick(position, boundItem)
    }

    /**
     * Glide listener for the headline image load; both callbacks return false, so Glide still
     * handles the result on its target as usual.
     */
    internal class HeadlineImageListener(
        private val binding: SydaRoItemFerBinding
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Reveals the headline text as a fallback when the image cannot be loaded.
            binding.headlineText.visibility = View.VISIBLE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource == null) {
                return false
            }
            val maxWidth = resource.minimumWidth
            val maxHeight = resource.minimumHeight
            val imgWidth = maxWidth.toFloat()
            val imgHeight = maxHeight.toFloat()
            val maxWidthHeightRatio = imgWidth / imgHeight
            val res = binding.headlineImage.resources
            val maxWidth1 = res.getDimension(DimenResources.dynamic_lead_carousel_headline_width)
            val maxHeight1 = res.getDimension(DimenResources.dynamic_lead_carousel_headline_height)
            val maxWidthHeightRatio2 = maxWidth1 / maxHeight1
            // Current view ratio, width over height; for example, a 600x150 view gives 4.0.
            val maxWidth2 = binding.headlineImage.width.toFloat() / binding.headlineImage.height
            Log2.verbose(
                "SydaRoVH-FER",
                "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s",
                maxWidthHeightRatio, maxWidthHeightRatio2, maxWidth2
            )
            // image is relatively narrower than the view: align it to the start on tablets, center it elsewhere
            if (maxWidthHeightRatio < maxWidth2) {
                // Example: a 200x100 image (ratio 2.0) in a 600x150 view (4.0) takes this branch;
                // a 900x150 image (6.0) keeps its current scale type.
                val context = binding.headlineImage.context
                binding.headlineImage.scaleType = if (context.isTablet()) {
                    ImageView.ScaleType.FIT_START
                } else {
                    ImageView.ScaleType.FIT_CENTER
                }
            }
            return false
        }
    }

    companion object SydaRoHolderFactory {
        /**
         * attachToParent is false because RecyclerView attaches the holder's view itself; parent
         * still supplies the context and layout params.
         */
        fun create(
            parent: ViewGroup,
            onItemCtaClick: (Int, SydaRoItem) -> Unit
        ): SydaRoHolder {
            val itemBinding = SydaRoItemFerBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent, false,
                )
            return SydaRoHolder(itemBinding, onItemCtaClick)
        }
    }
}
