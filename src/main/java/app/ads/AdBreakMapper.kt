/*
 * Turns one parsed SCTE-35 ad cue into a client-side Freewheel ad break for the main player, shown
 * in-stream. The mapper keeps no state, so each call builds a new break from the cue alone.
 */
package app.ads

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.addon.common.scte35Parser.data.AdCue

object AdBreakMapper {
    fun toAdBreak(adCue: AdCue): AdBreakData {
        // The break holds a single unwatched ad. The cue id, as text, names both the break and
        // that ad, the cue duration goes to the ad, totalDuration and cueDuration, and the cue's
        // placement position becomes the start time.
        return AdBreakData.Original(
            identifier = adCue.id.toString(),
            ads = listOf(
                AdData(
                    null,
                    adCue.id.toString(),
                    null,
                    adCue.duration,
                    status = AdStatus.Unwatched,
                    positionWithinAdBreak = null,
                    clickUrl = null,
                )
            ),
            totalDuration = adCue.duration,
            positionWithinStream = null,
            playerType = AdPlayerType.Main,
            streamType = AdStreamType.InStream,
            startTime = adCue.placementPosition,
            eventSource = AdOrigin(
                type = AdType.CSAI,
                source = AdSource.Freewheel,
            ),
            cueDuration = adCue.duration
        )
    }
}
