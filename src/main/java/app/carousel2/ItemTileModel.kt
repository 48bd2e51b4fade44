/*
 * Adapts a possibly null upcoming-live slide tile to SydaRoUpcomingLive. Text fields are copied
 * once at construction, and a missing tile or field gives an empty string. Progress and live state
 * are getters that read the tile on each access. Equality, hashing and printing go to sydaro
 * helpers.
 */
package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile
import sydaro.SydaRoUpcomingLive
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

internal class ItemTileModel(private val item: UpcomingLiveSlideTile?) : SydaRoUpcomingLive {
    override val title: String = item?.title.orEmpty()
    override val secondaryTitle: String = item?.secondaryTitle.orEmpty()
    override val ariaLabel: String = item?.ariaLabel.orEmpty()
    override val description: String = item?.description.orEmpty()
    override val liveBadge: String = item?.liveBadge.orEmpty()
    override val sponsorName: String = item?.sponsorName.orEmpty()
    override val sponsorLogo: String = item?.sponsorLogo?.imageUrl.orEmpty()
    override val sponsorLogoAltText: String = item?.sponsorLogoAltText.orEmpty()
    override val upcomingTuneIn: String = item?.upcomingTuneIn.orEmpty()
    /**
     * Because item is nullable, progress here resolves to an extension that accepts a null
     * receiver.
     */
    override val progress: Float
        get() = item.progress
    override val isLive: Boolean
        get() = item.isLive

    // Equality, hashing and printing use the interface's content-based defaults.
    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
