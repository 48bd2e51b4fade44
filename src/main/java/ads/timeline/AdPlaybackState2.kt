/*
 * Holds the ad and break currently playing and the times within each; reset puts every field back
 * to zero or the shared defaults.
 */
package ads.timeline

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData

internal class AdPlaybackState2(
    var adPlaybackTimeMS: Long = 0L,
    var adBreakPlaybackTimeMS: Long = 0L,
    var ad: AdData = emptyAd,
    var adBreak: AdBreakData = emptyAdBreak,
) {
    fun reset() {
        adPlaybackTimeMS = 0L
        adBreakPlaybackTimeMS = 0L
        ad = emptyAd
        adBreak = emptyAdBreak
    }

}
