/*
 * Wraps a possibly null SlideTile as BasicTileContent. Each text field is copied once at
 * construction, with an empty string standing in for any missing value. Only isLocked is worked
 * out later, from the tile's own lock flag and the authentication callback passed in.
 */
package app.carousel2

import com.cylara.data.model.api.bff.SlideTile
import sydaro.BasicTileContent

class BasicTileViewData(
    private val delegate: SlideTile?,
    private val isUserAuthenticated: () -> Boolean,
) : BasicTileContent {
    /**
     * If the delegate is null, every text property is empty and isLocked is false.
     */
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

    // Re-evaluated on each access so it follows the current authentication state.
    override val isLocked: Boolean
        get() = delegate?.isLocked == true && !isUserAuthenticated()

    /**
     * Equality, hashing and the string form come from isEqualTo, hashCodeImpl and toStringImpl,
     * not from these fields.
     */
    override fun equals(other: Any?): Boolean = isEqualTo(other)
    override fun hashCode(): Int = hashCodeImpl()
    override fun toString(): String = toStringImpl()
}
