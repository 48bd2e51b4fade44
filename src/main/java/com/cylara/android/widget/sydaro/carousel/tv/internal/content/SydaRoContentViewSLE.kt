/*
 * Renders a LiveLeadContent, live or upcoming, into its inflated layout and rejects every other
 * LeadContent. bindContent casts the input, and applyContent runs five binders in order on the
 * lazily inflated binding. The isLive flag controls the progress bar, the live icon and which
 * tune-in text appears. The title's font size steps down as the title gets longer. Sponsor logo,
 * sponsor name and tune-in badge are arranged so that exactly one of them is visible.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.sydaro.databinding.SydaRoContentUpcomingSleBinding
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import sydaro.LeadContent
import sydaro.LiveLeadContent

private const val TAG = "DL-ContentView-SLE"

/**
 * Displays the content metadata elements (title, description, badges, etc.) of a dynamic lead item.
 */
class SydaRoContentViewSLE : SydaRoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SydaRoContentUpcomingSleBinding.inflate(
        LayoutInflater.from(context), this, true
    ) }

    private fun bindSecondary(
        binding: SydaRoContentUpcomingSleBinding,
        content: LiveLeadContent
    ) : LiveLeadContent {
        binding.secondaryTitleText.text = content.secondaryTitle
        // The secondary title is hidden when empty, but the description's visibility is never
        // changed here, even for empty text.
        binding.secondaryTitleText.visibility = if (content.secondaryTitle.isNotEmpty()) VISIBLE else GONE

        // Description (Secondary)
        binding.descriptionText.text = content.description

        return content
    }

    /** Render the headline elements. */
    private fun bindSlHeadline(
        binding: SydaRoContentUpcomingSleBinding,
        content: LiveLeadContent
    ): LiveLeadContent {
        Log2.debug(TAG, "[bindHeadline] headlineText.height: %s", binding.titleText.height)
        binding.titleText.text = content.title
        // Font size comes from titleTextSize by title length. TextView.setTextSize(float) treats
        // the value as sp.
        binding.titleText.textSize = titleTextSize(content.title.length)
        return content
    }

    private fun bindProgress(
        binding: SydaRoContentUpcomingSleBinding,
        content: LiveLeadContent
    ): LiveLeadContent {
        // The bar is shown only for live content, but the weights below are still set when it is
        // hidden.
        binding.progressBar.visibility = if (content.isLive) VISIBLE else GONE
        binding.progressBar.contentDescription = content.progress.toString()
        val timeElapsedParam = binding.timeElapsedBar.layoutParams as LinearLayout.LayoutParams
        timeElapsedParam.weight = content.progress
        val timeLeftParam = binding.timeLeftBar.layoutParams as LinearLayout.LayoutParams
        // The two weights always sum to 1: progress 0.25 gives the elapsed bar weight 0.25 and the
        // remaining bar 0.75.
        timeLeftParam.weight = 1 - (content.progress)
        return content
    }

    private fun bindSponsor(
        binding: SydaRoContentUpcomingSleBinding,
        content: LiveLeadContent
    ): LiveLeadContent {
        // A sponsor logo wins over the sponsor name. The name text is shown only when there is no
        // logo URL, and no load is started for an empty URL.
        binding.sponsoredImage.visibility = if (content.sponsorLogoUrl.isNotEmpty()) VISIBLE else GONE
        if (content.sponsorLogoUrl.isNotEmpty()) {
            ImageLoader.loadCentered(
                content.sponsorLogoUrl,
                binding.sponsoredImage,
                ImageDimension.SMALL_MEDIUM
            )
        }
        binding.sponsoredText.visibility = if (content.sponsorName.isNotEmpty() && content.sponsorLogoUrl.isEmpty()) VISIBLE else GONE
        binding.sponsoredText.text = content.sponsorName
        return content
    }

    private fun bindLiveBadge(
        binding: SydaRoContentUpcomingSleBinding,
        content: LiveLeadContent
    ): LiveLeadContent {
        // The badge is shown only when both sponsor fields are empty, so exactly one of logo, name
        // or badge is visible.
        binding.tuneInBadgeContainer.visibility = if (content.sponsorLogoUrl.isEmpty() && content.sponsorName.isEmpty()){
            VISIBLE
        }else{
            GONE
        }
        // isLive picks liveTuneIn over upcomingTuneIn. The live icon is visible only for live
        // content, but its text is always set.
        binding.tuneInText.text = if (content.isLive) content.liveTuneIn else content.upcomingTuneIn
        binding.liveIconText.visibility = if (content.isLive) VISIBLE else GONE
        binding.liveIconText.text = content.liveBadge
        return content
    }

    private fun titleTextSize(textLen: Int): Float {
        return when {
            // A 36-character title gets 32, a 38-character title gets 30.5, and 40 or more
            // characters get 25.5.
            textLen in 0..36 -> 32.0F
            textLen in 37..39 -> 30.5F
            else -> 25.5F
        }
    }

    /**
     * Each binder writes a separate set of views and returns the content unchanged, so the result
     * is the input instance.
     */
    private fun applyContent(content: LiveLeadContent) : LiveLeadContent {
        bindSlHeadline(binding, content)
        bindSponsor(binding, content)
        bindLiveBadge(binding, content)
        bindSecondary(binding, content)
        bindProgress(binding, content)
        return content
    }

    /** Set the content for this view.
     * @param content The content to render.
     */
    override fun bindContent(content: LeadContent) : Boolean {
        // Other subtypes return false. If no earlier bind succeeded, the layout stays uninflated.
        val leadContent = (content as? LiveLeadContent) ?: return false
        applyContent(leadContent)
        return true
    }
}
