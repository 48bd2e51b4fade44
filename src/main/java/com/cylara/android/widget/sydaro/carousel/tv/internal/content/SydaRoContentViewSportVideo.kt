/*
 * Binds a BasicTileContent into its inflated layout by handing the shared binding to four
 * SportVideoBinder calls (headline, sponsor, badge, titles) in that order. Every other LeadContent
 * is rejected with false. The layout is inflated on the first accepted bind.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.DynamicLeadContentSportVideoBinding
import binding.SportVideoBinder
import sydaro.BasicTileContent
import sydaro.LeadContent

/**
 * Displays the content metadata elements (title, description, badges, etc.) of a dynamic lead item.
 */
internal class SydaRoContentViewSportVideo : SydaRoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DynamicLeadContentSportVideoBinding.inflate(
        LayoutInflater.from(context), this, true
    ) }

    /**
     * also runs the binders for their side effects and returns the same content instance.
     */
    private fun applyContent(content: BasicTileContent) = content
        .also {
            SportVideoBinder.bindHeadline(binding, it)
            SportVideoBinder.bindSponsor(binding, it)
            SportVideoBinder.bindBadge(binding, it)
            SportVideoBinder.bindTitles(binding, it)
        }

    /** Set the content for this view.
     * @param content The content to render.
     */
    override fun bindContent(content: LeadContent) : Boolean {
        // Content that is not a BasicTileContent returns false without inflating the layout or
        // touching any view.
        val leadContent = (content as? BasicTileContent) ?: return false
        applyContent(leadContent)
        return true
    }
}
