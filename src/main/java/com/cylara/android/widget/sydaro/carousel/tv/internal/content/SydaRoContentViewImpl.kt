/*
 * Binds a LeadVideoContent into its inflated layout by passing the shared binding to six
 * ImplContentBinder calls in a fixed order, and rejects every other LeadContent. The layout is
 * inflated only on the first accepted bind.
 */
package com.cylara.android.widget.sydaro.carousel.tv.internal.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.DynamicLeadContentImplBinding
import binding.ImplContentBinder
import sydaro.LeadContent
import sydaro.LeadVideoContent

/**
 * Displays the content metadata elements (title, description, badges, etc.) of a dynamic lead item.
 */
class SydaRoContentViewImpl : SydaRoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * NONE mode takes no lock, so this property must be read from a single thread. Inflation
     * attaches the layout to this view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DynamicLeadContentImplBinding.inflate(
        LayoutInflater.from(context), this, true
    ) }


    private fun setContent(content: LeadVideoContent) {
        ImplContentBinder.bindHeadline(binding, content)
        ImplContentBinder.bindSubtitle(binding, content)
        ImplContentBinder.bindProgress(binding, content)
        ImplContentBinder.bindSponsor(binding, content)
        ImplContentBinder.bindTitles(binding, content)
        ImplContentBinder.bindBadge(binding, content)
    }

    override fun bindContent(content: LeadContent) : Boolean {
        // Other subtypes return false without inflating the layout or changing any child view.
        val leadContent = (content as? LeadVideoContent) ?: return false
        setContent(leadContent)
        return true
    }
}
