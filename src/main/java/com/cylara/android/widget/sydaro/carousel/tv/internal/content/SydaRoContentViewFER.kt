/*
 * Renders a StandardLeadContent into an inflated layout of headline, sponsor, tune-in badge and
 * detail views, and rejects every other LeadContent. bindContent casts the input, then
 * bindSections runs four binders in order on the same lazily inflated binding. Each binder writes
 * view properties or starts an image load, then hands the content back unchanged. The headline
 * logo is loaded through ImageLoader with a Glide listener that picks a scale type from the logo's
 * aspect ratio and shows the text headline if the load fails. The sponsor and badge binders
 * together leave exactly one of sponsor logo, sponsor name or tune-in badge visible after a bind.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import com.bumptech.glide.request.target.Target as ImageTarget
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import databinding.DynamicLeadContentFerBinding
import resources.Dimens
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import sydaro.LeadContent
import sydaro.StandardLeadContent
import com.bumptech.glide.load.DataSource as DataSource2

private const val TAG = "DL-ContentView-FER"

/**
 * Dynamic lead content view that renders [StandardLeadContent].
 */
internal class SydaRoContentViewFER : SydaRoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated and attached to this view on first access, which happens in the first
     * bindContent call that accepts its content. NONE mode takes no lock, so the property must be
     * read from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DynamicLeadContentFerBinding.inflate(
        LayoutInflater.from(context), this, true
    ) }

    /** Render the headline elements. */
    private fun bindHeadline(
        binding: DynamicLeadContentFerBinding,
        content: StandardLeadContent
    ): StandardLeadContent {
        Log2.debug(TAG, "[bindHeadline] headlineContainer.height: %s", binding.headlineContainer.height)

        // Logo and text headline are complementary. A non-empty logo URL shows the image and hides
        // the text further down, and an empty URL does the reverse.
        binding.headlineImage.visibility =
            if (content.titleLogoUrl.isNotEmpty()) VISIBLE else GONE

        val r = binding.headlineImage.resources
        val maxWidth: Float = r.getDimension(Dimens.dynamic_lead_carousel_headline_width)
        val maxHeight: Float = r.getDimension(Dimens.dynamic_lead_carousel_headline_height)
        // Caps the decoded logo at the headline box size in pixels. getDimension returns a float
        // and toInt truncates it, so 120.7 becomes 120.
        val options: RequestOptions = RequestOptions.overrideOf(maxWidth.toInt(), maxHeight.toInt())

        ImageLoader.loadWithListener(
            content.titleLogoUrl,
            binding.headlineImage,
            options,
            object : RequestListener<Drawable> {
                // On failure the text headline is shown as a fallback. Returning false lets Glide
                // continue with its normal failure handling on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.headlineText.visibility = VISIBLE
                    return false
                }

                @Override
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>?,
                    dataSource: DataSource2,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        // With a 300 by 100 box (ratio 3.0), a 200 by 100 logo (2.0) gets
                        // FIT_START and a 400 by 100 logo (4.0) gets FIT_CENTER. A zero minimum
                        // height gives Infinity or NaN, and both fail the less-than test, so they
                        // fall to FIT_CENTER.
                        val ratio = resource.minimumWidth.toFloat() / resource.minimumHeight
                        val maxWidthHeightRatio = maxWidth / maxHeight
                        val maxWidthHeightRatio2 =
                            binding.headlineImage.width.toFloat() / binding.headlineImage.height

                        Log2.verbose(
                            TAG, "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s",
                            ratio, maxWidthHeightRatio, maxWidthHeightRatio2
                        )

                        // An image narrower than the maximum headline ratio is pinned to the
                        // start edge rather than centred; maxWidthHeightRatio2 is only logged.
                        if (ratio < maxWidthHeightRatio) {
                            binding.headlineImage.scaleType = ImageView.ScaleType.FIT_START
                        } else {
                            binding.headlineImage.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    }
                    // Returning false leaves Glide to put the drawable on the target itself, so
                    // only the scale type is changed here.
                    return false
                }
            },
            ImageDimension.SMALL
        )

        // Text visibility follows the URL, not the load result. While a logo URL is set, only the
        // failure callback can show the text.
        binding.headlineText.visibility = if (content.titleLogoUrl.isEmpty()) VISIBLE else GONE
        binding.headlineText.text = content.title
        return content
    }

    /** Render the sponsorship elements. */
    private fun bindSponsor(
        binding: DynamicLeadContentFerBinding,
        content: StandardLeadContent
    ): StandardLeadContent {
        // A sponsor logo takes precedence over the sponsor name. The name text is shown only when
        // there is a name and no logo URL, and no image load is started for an empty URL.
        binding.sponsoredImage.visibility =
            if (content.sponsorLogoUrl.length > 0) VISIBLE else GONE
        if (content.sponsorLogoUrl.length > 0) {
            ImageLoader.loadCentered(
                content.sponsorLogoUrl,
                binding.sponsoredImage,
                ImageDimension.SMALL_MEDIUM
            )
        }
        binding.sponsoredText.text = content.sponsorName
        binding.sponsoredText.visibility =
            if (content.sponsorName.length > 0 && content.sponsorLogoUrl.length == 0) {
                VISIBLE
            } else {
                GONE
            }
        return content
    }

    private fun bindTuneInBadge(
        binding: DynamicLeadContentFerBinding,
        content: StandardLeadContent
    ): StandardLeadContent {
        // The tune-in badge is shown only when both the sponsor logo URL and the sponsor name are
        // empty. Together with bindSponsor, this leaves exactly one of logo, name or badge
        // visible.
        binding.tuneInBadgeContainer.visibility =
            if (content.sponsorLogoUrl.length == 0 && content.sponsorName.length == 0) {
                VISIBLE
            } else {
                GONE
            }

        binding.tuneInText.text = content.tuneInText
        binding.labelBadge.text = content.labelBadge
        // The label badge depends only on its own text, not on the sponsor fields checked above.
        binding.labelBadge.visibility = if (content.labelBadge.length > 0) VISIBLE else GONE
        return content
    }

    /** Render the content details (title, description, progress). */
    private fun bindDetails(
        binding: DynamicLeadContentFerBinding,
        content: StandardLeadContent
    ): StandardLeadContent {
        // Title (Primary)
        binding.title.visibility = if (content.title.length > 0) VISIBLE else GONE
        binding.title.text = content.title

        // Description (Secondary)
        binding.descriptionText.visibility = if (content.description.length > 0) VISIBLE else GONE
        binding.descriptionText.text = content.description

        // Tertiary title
        binding.tertiaryTitle.visibility =
            if (content.tertiaryTitle.length > 0 && content.percentViewed <= 0) VISIBLE else GONE
        // The tertiary title and the progress bar are never shown together: the title needs
        // percentViewed at or below zero, and the bar needs it above zero.
        binding.tertiaryTitle.text = content.tertiaryTitle

        // Progress Indicator
        binding.progressBar.visibility = if (content.percentViewed > 0) VISIBLE else GONE
        // percentViewed is scaled by 100 and truncated, so 0.427 becomes progress 42.
        binding.progressBar.progress = (content.percentViewed * 100).toInt()

        return content
    }

    /**
     * Headline, sponsor, badge and details are bound in this fixed order. Because each binder
     * returns its input, the result is the same content instance that was passed in.
     */
    private fun bindSections(
        content: StandardLeadContent
    ): StandardLeadContent {
        bindHeadline(binding, content)
        bindSponsor(binding, content)
        bindTuneInBadge(binding, content)
        return bindDetails(binding, content)
    }

    /** Set the content for this view.
     * @param content The content to render.
     */
    override fun bindContent(content: LeadContent) : Boolean {
        // Any other LeadContent subtype returns false before the binding is touched, so existing
        // child views keep their current values.
        val leadContent = (content as? StandardLeadContent) ?: return false
        bindSections(leadContent)
        return true
    }
}
