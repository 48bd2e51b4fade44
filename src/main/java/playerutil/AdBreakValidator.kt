/*
 * Decides whether a live asset carries only VAM-sourced pre-roll ad breaks.
 */
package playerutil

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlaybackType.Companion.isLive

object AdBreakValidator {
    /**
     * Returns false for an empty list; a break with no stream position fails the pre-roll test.
     */
    fun isLiveVamPreRollOnly(
        adBreaks: List<AdBreakData>,
        assetType: PlaybackType?
    ) = assetType.isLive() && adBreaks.isNotEmpty() && adBreaks.all { ad ->
        ad.positionWithinStream?.type == AdPositionType.PreRoll && ad.eventSource.source == AdSource.VAM
    }
}
