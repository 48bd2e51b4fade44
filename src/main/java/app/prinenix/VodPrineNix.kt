/*
 * Adapts a nullable OnAirNowItem to the VOD PrineNix interface. It adds playlist, sponsor, league
 * and sport fields to the metadata the base class forwards, and each getter returns null when the
 * item is null.
 */
package app.prinenix

import com.cylara.cloudpathwrapper.OnAirNowItem
import com.cylara.cpc.core.model.PrineNixVod

@Suppress("EqualsOrHashCode", "unused")
internal class VodPrineNix(
    private val delegate3: OnAirNowItem?
) : AbstractPrineNix(delegate3), PrineNixVod {

    override val league: String?
        get() = delegate3?.league

    override val mpxGuid: String?
        get() = delegate3?.mpxGuid

    override val playlistPosition: Int?
        get() = delegate3?.playlistPosition

    override val playlistTitle: String?
        get() = delegate3?.playlistTitle

    override val sponsorName: String?
        get() = delegate3?.sponsorName

    override val sport: String?
        get() = delegate3?.sport

    /**
     * Equal only to another VodPrineNix that wraps an equal item. Two null items compare equal,
     * and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodPrineNix) return false
        return delegate3 == other.delegate3
    }

    override fun hashCode(): Int = delegate3?.hashCode() ?: 0

    override fun toString(): String = "PrineNixVodImpl(delegate=$delegate3)"

}
