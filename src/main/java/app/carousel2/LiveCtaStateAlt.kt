package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile
import sydaro.SydaRoCta
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

// Text and colour are read on each access, since the live state may change over time.
internal class LiveCtaStateAlt(private val item: UpcomingLiveSlideTile?) : SydaRoCta {
    /**
     * Uses the tile helper for live state, so it should be paired with ItemTileModel rather than
     * LiveItemTileModel.
     */
    override val text: String
        get() = (if (item.isLive) item?.liveCtaText else item?.upcomingCtaText).orEmpty()

    /**
     * Each branch falls back to 0 on its own; a missing live colour never borrows the upcoming
     * one.
     */
    override val color: Int
        get() = if (item.isLive) {
            item?.liveCtaColor?.color ?: 0
        } else {
            item?.upcomingCtaColor?.color ?: 0
        }

    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
