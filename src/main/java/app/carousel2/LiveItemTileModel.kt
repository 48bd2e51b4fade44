/*
 * Adapts a possibly null upcoming-live slide tile to LiveLeadContent. Its text fields, both
 * tune-in strings included, are copied once at construction, with empty strings for anything
 * missing. Progress and live state come from the tile's liveProgress and isLiveNow on each access.
 * Equality, hashing and printing use contentEquals, contentHashCode and contentToString.
 */
package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile
import sydaro.LiveLeadContent

internal class LiveItemTileModel(private val item: UpcomingLiveSlideTile?) : LiveLeadContent {
    override val title: String = item?.title.orEmpty()
    override val secondaryTitle: String = item?.secondaryTitle.orEmpty()
    override val ariaLabel: String = item?.ariaLabel.orEmpty()
    override val description: String = item?.description.orEmpty()
    override val liveBadge: String = item?.liveBadge.orEmpty()
    override val sponsorName: String = item?.sponsorName.orEmpty()
    override val sponsorLogoUrl: String = item?.sponsorLogo?.imageUrl.orEmpty()
    override val sponsorLogoAltText: String = item?.sponsorLogoAltText.orEmpty()
    override val liveTuneIn: String = item?.liveTuneIn.orEmpty()
    override val upcomingTuneIn: String = item?.upcomingTuneIn.orEmpty()
    /**
     * Not stored: each read of progress re-evaluates liveProgress on the nullable item.
     */
    override val progress: Float
        get() = item.liveProgress
    override val isLive: Boolean
        get() = item.isLiveNow

    // Equality, hashing and printing use the interface's content-based defaults.
    override fun equals(other: Any?): Boolean = contentEquals(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
