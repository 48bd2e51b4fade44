/*
 * Adapts a nullable PlaylistEntry to the live PrineNix interface. The base class gets the same
 * entry for the shared fields, and the live-only fields read it here.
 */
package app.prinenix

import com.cylara.cloudpathwrapper.PlaylistEntry
import com.cylara.cpc.core.model.PrineNixLive

@Suppress("EqualsOrHashCode", "unused")
internal class LivePrineNix2(
    private val delegate2: PlaylistEntry?
) : AbstractPrineNix(delegate2), PrineNixLive {

    override val alternateStream: Boolean?
        get() = delegate2?.alternateStream

    override val callSign: String?
        get() = delegate2?.callSign

    override val externalAdvertiserId: String?
        get() = delegate2?.externalAdvertiserId

    override val league: String?
        get() = delegate2?.league

    override val liveEntitlement: String?
        get() = delegate2?.liveEntitlement

    override val originXY: String?
        get() = delegate2?.originXY

    override val programTitle: String?
        get() = delegate2?.programTitle

    override val ratingWithAdvisories: String?
        get() = delegate2?.ratingWithAdvisories

    override val sport: String?
        get() = delegate2?.sport

    /**
     * Wraps each nested entry in a new LivePrineNix2 and keeps their order. A null delegate, a
     * null list or an empty list all give an empty list.
     */
    override val all: List<PrineNixLive>
        get() = delegate2?.all
            ?.takeUnless { it.isEmpty() }
            ?.map { LivePrineNix2(it) }
            ?: listOf()

    /**
     * Equality depends only on the wrapped entries, so two wrappers around null are equal, and
     * hashCode returns 0 for null to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivePrineNix2) return false
        return delegate2 == other.delegate2
    }

    override fun hashCode(): Int = delegate2?.hashCode() ?: 0

    override fun toString(): String = "PrineNixLiveImpl(delegate=$delegate2)"

}
