/*
 * Wraps a possibly null SlideTile as LeadVideoContent. Display fields are copied once, with
 * defaults of an empty string, false or 0F. isRestricted combines two checks: a lock snapshot
 * taken at construction, and a call on each read to LaunchDarklyManager2 with the brand, the
 * episode type, the raw lock flag and a combined authentication state. Because the snapshot never
 * changes, a tile that was locked when built stays restricted after a later sign-in.
 */
package app.carousel2

import app.core.manager.LaunchDarklyManager2
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.data.model.api.bff.CtaLink
import com.cylara.data.model.api.bff.VideoType as ProgrammingType2
import com.cylara.data.model.api.bff.SlideTile
import sydaro.LeadVideoContent

internal class VideoTileViewData(
    private val delegate: SlideTile?,
    private val isUserAuthenticated: () -> Boolean,
) : LeadVideoContent {
    override val title: String = delegate?.title.orEmpty()
    override val titleLogoUrl: String = delegate?.titleLogo?.imageUrl.orEmpty()
    override val secondaryTitle: String = delegate?.secondaryTitle.orEmpty()
    override val ariaLabel: String = delegate?.ariaLabel.orEmpty()
    override val description: String = delegate?.description.orEmpty()
    override val sponsorName: String = delegate?.sponsorName.orEmpty()
    override val sponsorLogoUrl: String = delegate?.sponsorLogo?.imageUrl.orEmpty()
    override val sponsorLogoAltText: String = delegate?.sponsorLogoAltText.orEmpty()
    override val tuneInText: String = delegate?.tuneIn.orEmpty()
    override val labelBadge: String = delegate?.labelBadge.orEmpty()
    /**
     * This is true only for the MOVIE programming type, so a null delegate or type gives false.
     */
    override val isMovie: Boolean = delegate?.programmingType == ProgrammingType2.MOVIE
    /**
     * This is false if cta or ctaLink is null, or if the destination is anything other than VIDEO.
     */
    override val isVideo: Boolean = delegate?.cta?.ctaLink?.destinationType == CtaLink.DestinationType.VIDEO

    override val isLive: Boolean = delegate?.cta?.ctaLink?.isLive == true
    override val isPlaylist: Boolean = delegate?.cta?.ctaLink?.isPlaylist == true
    override val playlistBadge: String = delegate?.playlistBadge.orEmpty()
    override val videoTitle: String = delegate?.videoTitle.orEmpty()
    override val rating: String = delegate?.rating.orEmpty()
    override val percentViewed: Float = delegate?.percentViewed ?: 0F

    // Captured once at construction.
    private val locked = delegate?.isLocked == true && !isUserAuthenticated()

    /**
     * checkRestriction is evaluated first, so the flag manager and the auth managers are queried
     * on every read, even when locked is already true.
     */
    override val isRestricted: Boolean
        get() = checkRestriction() || locked

    /**
     * This ignores the construction-time snapshot and passes the current state. For example, a
     * FULL_EPISODE tile with isLocked true sends true for both episode and lock, and the result is
     * whatever the flag manager returns.
     */
    private fun checkRestriction(): Boolean {
        val brand = delegate?.brand.orEmpty()
        val isFullEpisode = ProgrammingType2.FULL_EPISODE == delegate?.programmingType
        val isItemLocked = delegate?.isLocked == true
        // The user counts as authenticated if either the supplied callback or NBCAuthManager
        // reports it.
        return LaunchDarklyManager2.isIdentityRequiredForTelemundo(
            brand,
            isFullEpisode,
            isItemLocked,
            isUserAuthenticated() || NBCAuthManager.getInstance().isAuthenticated()
        )
    }

    /**
     * Equality, hashing and the string form come from isEqualTo, hashCodeImpl and toStringImpl.
     */
    override fun equals(other: Any?): Boolean = isEqualTo(other)
    override fun hashCode(): Int = hashCodeImpl()
    override fun toString(): String = toStringImpl()
}
