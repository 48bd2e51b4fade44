/*
 * Wraps an AdBreakCollection as AdBreaks. It builds a list of VodAdBreakAdapter once, and value()
 * hands back the raw collection. Equality and hashing follow that collection.
 */
package app.video.analytics

import app.vod.AdBreaks
import app.vod.VodPlayableInfo
import com.cylara.logic.model.AdBreakCollection

class VodAdBreaksAdapter (adaptee: AdBreakCollection): AdBreaks {
    private val adBreakCollection = adaptee
    /**
     * Taken as a snapshot at construction. A null adBreaks gives an empty list rather than null.
     */
    private val adBreaks: List<VodPlayableInfo> =
        adaptee.adBreaks?.map { VodAdBreakAdapter(it) } ?: emptyList()

    override fun value(): Any {
        return adBreakCollection
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodAdBreaksAdapter) return false

        if (adBreakCollection != other.adBreakCollection) return false

        return true
    }

    override fun hashCode(): Int {
        return adBreakCollection.hashCode()
    }

    override fun toString(): String {
        // Prints "null" as the count when the collection's adBreaks is null.
        return "VodAdBreaks(adBreaksCount=${adBreakCollection.adBreaks?.size}"
    }
}
