/*
 * Wraps a possibly null SlideTile as StandardLeadContent. Text fields are copied once at
 * construction, with empty strings for missing values. Besides the basic tile fields it exposes
 * viewing progress and a live flag taken from the call-to-action link. isLocked alone is worked
 * out on each read, from the tile's lock flag and the supplied authentication check.
 */
package app.carousel2

import com.cylara.data.model.api.bff.SlideTile
import sydaro.StandardLeadContent

class TileViewData(
    private val delegate: SlideTile?,
    private val isUserAuthenticated: () -> Boolean,
) : StandardLeadContent {
    override val title: String = delegate?.title.orEmpty()
    override val titleLogoUrl: String = delegate?.titleLogo?.imageUrl.orEmpty()
    override val secondaryTitle: String = delegate?.secondaryTitle.orEmpty()
    override val tertiaryTitle: String = delegate?.tertiaryTitle.orEmpty()
    override val ariaLabel: String = delegate?.ariaLabel.orEmpty()
    override val description: String = delegate?.description.orEmpty()
    override val sponsorName: String = delegate?.sponsorName.orEmpty()
    override val sponsorLogoUrl: String = delegate?.sponsorLogo?.imageUrl.orEmpty()
    override val sponsorLogoAltText: String = delegate?.sponsorLogoAltText.orEmpty()
    override val tuneInText: String = delegate?.tuneIn.orEmpty()
    override val labelBadge: String = delegate?.labelBadge.orEmpty()
    /**
     * If the delegate or its progress value is null, progress defaults to 0F.
     */
    override val percentViewed: Float = delegate?.percentViewed ?: 0F
    /**
     * This is false when cta, ctaLink or isLive is null, and true only when isLive is exactly
     * true.
     */
    override val isLive: Boolean = delegate?.cta?.ctaLink?.isLive == true

    // Re-evaluated on each access so it follows the current authentication state.
    override val isLocked: Boolean
        get() = delegate?.isLocked == true && !isUserAuthenticated()

    /**
     * Equality, hashing and the string form come from isEqualTo, hashCodeImpl and toStringImpl.
     */
    override fun equals(other: Any?): Boolean = isEqualTo(other)
    override fun hashCode(): Int = hashCodeImpl()
    override fun toString(): String = toStringImpl()
}
