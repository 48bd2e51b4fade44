/*
 * Forwards a lead item's call-to-action click, with its position, to the carousel's listener, so
 * it can be passed around as a plain function.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

import com.cylara.android.widget.sydaro.carousel.common.model.LeadItem

internal class CtaForwarder(
    private val carousel: MobileSydaRoCarousel
) : (Int, LeadItem) -> Unit {
    fun notifyCtaClicked(position: Int, item: LeadItem) {
        // Nothing happens when no listener is set.
        carousel.onItemCtaClickListener?.onItemCtaClick(position, item)
    }

    override fun invoke(position: Int, item: LeadItem) {
        notifyCtaClicked(position, item)
    }
}
