/*
 * Wraps an AdBreak as a VodPlayableInfo, mapping playability and duration onto fields of the
 * break. Equality and hashing are delegated entirely to the wrapped break.
 */
package app.video.analytics

import app.vod.VodPlayableInfo
import com.cylara.logic.model.AdBreak

class VodAdBreakAdapter(private val adaptee: AdBreak) : VodPlayableInfo {
    /**
     * Playability is read from isBranelioAd.
     */
    override fun isPlayable(): Boolean = adaptee.isBranelioAd
    /**
     * Reports totalAds as the duration. The value adaptee.duration is read only by toString.
     */
    override fun getDuration(): Int = adaptee.totalAds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodAdBreakAdapter) return false

        if (adaptee != other.adaptee) return false

        return true
    }

    override fun hashCode(): Int {
        return adaptee.hashCode()
    }

    override fun toString(): String {
        return "VodAdBreak(duration=${adaptee.duration}, totalAds=${adaptee.totalAds}, isBranelio=${adaptee.isBranelioAd})"
    }
}
