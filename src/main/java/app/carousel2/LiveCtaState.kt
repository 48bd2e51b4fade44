package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile
import sydaro.SydaRoCta
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

// Text and colour are read on each access, since the live state may change over time.
internal class LiveCtaState(private val item: UpcomingLiveSlideTile?) : SydaRoCta {
    override val text: String
        get() = (if (item.isLiveNow) item?.liveCtaText else item?.upcomingCtaText).orEmpty()

    /**
     * Each branch falls back to 0 on its own; there is no fallback from the live colour to the
     * upcoming colour.
     */
    override val color: Int
        get() = if (item.isLiveNow) {
            item?.liveCtaColor?.color ?: 0
        } else {
            item?.upcomingCtaColor?.color ?: 0
        }

    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
