package com.comcast.helio.player.state

import android.net.Uri
import com.comcast.helio.ads.Ad
import com.comcast.helio.ads.AdBreak

internal class LinearAdStateManager {

    private var adBreak: AdBreak? = null

    /**
     * Calculates the start time of the ad at the given index or null if there is no ad at that index
     * [index] = index of the ad we want to computer start time for
     * [duration] = current duration value reported by the actual ad player
     */
    internal fun adStartTimeUs(index: Int, duration: Long): Long? {
        // Returns null when there is no break, the index is out of range, or the duration is
        // unset.
        return getCurrentAd(index, duration)?.let {
            val pastAds = adBreak?.ads?.filterIndexed { i, _ -> i < index }.orEmpty()
            // The start time is the break start plus the durations of all earlier ads. For
            // example, a break at 10_000_000 with earlier ads of 5_000_000 and 3_000_000 gives
            // 18_000_000. A null break start counts as 0.
            return (adBreak?.startTimeUs ?: 0L) + pastAds.sumOf { it.durationUs.toDouble() }.toLong()
        }
    }

    /**
     * Returns the current AdBreak ID.
     */
    internal val adBreakId: String?
        get() = adBreak?.id

    /**
     * Returns the current AdBreak signal.
     */
    internal val adBreakSignal: String?
        get() = adBreak?.signal

    /**
     * Returns the current AdBreak start time.
     */
    internal val adBreakStartTimeUs: Long?
        get() = adBreak?.startTimeUs

    internal fun getCurrentAd(index: Int, duration: Long): Ad? {
        return adBreak?.run {
            // -9223372036854775807L marks an unset duration
            ads?.takeIf { index < it.size && duration != -9223372036854775807L }?.elementAt(index)
        }
    }

    /**
     * True whenever a break is stored, until resetAdBreak clears it.
     */
    internal val hasNextAdBreak: Boolean
        get() = adBreak != null

    internal val uris: List<Uri>
        get() = adBreak?.ads?.map { Uri.parse(it.playbackUrl) } ?: emptyList()

    internal fun setNextAdBreak(adBreak: AdBreak) {
        // A new break replaces any earlier one rather than queueing behind it.
        this.adBreak = adBreak
    }

    internal fun resetAdBreak() {
        adBreak = null
    }
}
