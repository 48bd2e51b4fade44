/*
 * Keeps the result of one timeline lookup: the main-content time and, only after update, the
 * current ad state. AdBreakTimeline.resolveAdStatus calls update when the position falls inside an
 * ad and seek otherwise. Callers then read getAdStatus, which stays null until update has run.
 */
package ads.timeline

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

internal class AdStatusTracker(
    private var mainContentPlaybackTimeMS: Long = 0L,
    private var hasAdStatusSet: Boolean = false,
    internal val adStatus: AdPlaybackState2 = AdPlaybackState2()
) {

    val mainContentPlaybackTime get() = mainContentPlaybackTimeMS

    fun update(
        mainContentPlaybackTimeMS: Long,
        adPlaybackTimeMS: Long,
        adBreakPlaybackTimeMS: Long,
        ad: AdData,
        adBreak: AdBreakData
    ) {
        this.mainContentPlaybackTimeMS = mainContentPlaybackTimeMS
        this.hasAdStatusSet = true

        adStatus.adPlaybackTimeMS = adPlaybackTimeMS
        adStatus.adBreakPlaybackTimeMS = adBreakPlaybackTimeMS
        adStatus.ad = ad
        adStatus.adBreak = adBreak
    }

    fun getAdStatus(): AdPlaybackState2? {
        return if (hasAdStatusSet) {
            adStatus
        } else {
            null
        }
    }

    /**
     * Clears any earlier ad state before storing the time, so getAdStatus returns null after a
     * seek.
     */
    fun seek(mainContentPlaybackTimeMS: Long) {
        reset()
        this.mainContentPlaybackTimeMS = mainContentPlaybackTimeMS
    }

    fun reset() {
        mainContentPlaybackTimeMS = 0L
        hasAdStatusSet = false
        adStatus.reset()
    }

}
