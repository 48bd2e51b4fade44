package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.DynamicLeadContentUpcomingLiveBinding
import binding.UnderlineContentBinder
import sydaro.SydaRoUpcomingLive
import sydaro.LeadContent

/**
 * Displays the content metadata elements (title, description, badges, etc.) of a dynamic lead item.
 */
class SydaRoContentViewUpcomingLive : SydaRoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DynamicLeadContentUpcomingLiveBinding.inflate(
        LayoutInflater.from(context), this, true
    ) }

    /**
     * Binders run against the lazily inflated layout, so the first call also inflates it.
     */
    private fun applyContent(content: SydaRoUpcomingLive) = content
        .also {
            UnderlineContentBinder.bindHeadline(binding, it)
            UnderlineContentBinder.bindSponsor(binding, it)
            UnderlineContentBinder.bindLive(binding, it)
            UnderlineContentBinder.bindSubtitle(binding, it)
            UnderlineContentBinder.bindProgress(binding, it)
        }

    /** Set the content for this view.
     * @param content The content to render.
     */
    override fun bindContent(content: LeadContent) : Boolean {
        // Only SydaRoUpcomingLive is rendered; other types return false and bind nothing.
        val leadContent = (content as? SydaRoUpcomingLive) ?: return false
        applyContent(leadContent)
        return true
    }
}
