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
    /**
     * Builds a break with a single ad covering the whole cue, so its ad duration, total and
     * expected duration all equal the cue duration.
     */
    fun toAdBreak(adCue: AdCue): AdBreakData {
        // The break id and the ad id both come from the cue id, so they are always equal.
        return AdBreakData.Original(
            id = adCue.id.toString(),
            ads = listOf(
                AdData(
                    null,
                    adCue.id.toString(),
                    null,
                    adCue.duration,
                    null,
                    status = AdStatus.Unwatched,
                    clickThroughUrl = null,
                )
            ),
            totalDuration = adCue.duration,
            viewContainer = null,
            provider = AdPlayerType.Main,
            streamType = AdStreamType.InStream,
            insertionPoint = adCue.placementPosition,
            adOrigin = AdOrigin(
                streamType = AdType.CSAI,
                adSource = AdSource.Freewheel,
            ),
            expectedDuration = adCue.duration
        )
    }
}
