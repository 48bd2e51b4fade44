package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile
import sydaro.SydaRoCta

// Text and colour are read on each access, since the live state may change over time.
internal class LiveCtaState(private val item: UpcomingLiveSlideTile?) : SydaRoCta {
    override val text: String
        get() = (if (isLeadLive(item)) item?.liveCtaText else item?.upcomingCtaText).orEmpty()

    /**
     * Each branch falls back to 0 on its own; there is no fallback from the live colour to the
     * upcoming colour.
     */
    override val color: Int
        get() = if (isLeadLive(item)) {
            item?.liveCtaColor?.color ?: 0
        } else {
            item?.upcomingCtaColor?.color ?: 0
        }

    override fun equals(other: Any?): Boolean = contentEquals(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
