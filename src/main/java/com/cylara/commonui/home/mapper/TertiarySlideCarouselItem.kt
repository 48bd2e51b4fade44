/*
 * Adapts a SlideTile to the carousel's sport video lead content. It adds a tertiary title to the
 * usual text fields and turns each absent value into an empty string.
 */
package com.cylara.commonui.home.mapper

import androidx.annotation.VisibleForTesting
import com.cylara.android.widget.sydaro.carousel.common.model.SportVideoLeadContent
import com.cylara.data.model.api.bff.SlideTile

@VisibleForTesting
internal class TertiarySlideCarouselItem(
    private val slide: SlideTile?,
    private val isUserAuthenticated: () -> Boolean
) : SportVideoLeadContent {
    /**
     * This is a getter because ariaLabel is initialised further down, and a stored copy would read
     * it before assignment.
     */
    override val id: String get() = ariaLabel
    override val title: String = slide?.title ?: ""
    override val titleLogo: String = slide?.titleLogo?.imageUrl ?: ""
    override val secondaryTitle: String = slide?.secondaryTitle ?: ""
    override val tertiaryTitle: String = slide?.tertiaryTitle ?: ""
    private val ariaLabel: String = slide?.ariaLabel ?: ""
    override val description: String = slide?.description ?: ""
    override val sponsorName: String = slide?.sponsorName ?: ""
    override val sponsorLogo: String = slide?.sponsorLogo?.imageUrl ?: ""
    override val sponsorLogoAltText: String = slide?.sponsorLogoAltText ?: ""
    override val tuneIn: String = slide?.tuneIn ?: ""
    override val labelBadge: String = slide?.labelBadge ?: ""
    /**
     * This is re-evaluated on each read. It is true only when the slide is marked locked and
     * isUserAuthenticated currently returns false.
     */
    override val isLocked: Boolean get() = slide?.isLocked == true && !isUserAuthenticated()

    override fun equals(other: Any?): Boolean = isSameAs(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
