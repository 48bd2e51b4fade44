/*
 * Checks withResolvedStartPosition, which takes a bookmark, the session's options and the stitched
 * ad breaks, and returns options carrying the position to start at. Each break from the helper
 * holds one 10 000 ms ad, so the one break that comes before the start in the first test adds 10
 * 000 ms.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.sdk.data.SessionOptions
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Where the session controller starts the player: the session's start position over the bookmark,
 * moved past the ad time stitched in before it; a start from zero lands on the pre-roll.
 */
class AdBreaksTest {

    private fun adBreak(startTime: Long, type: AdPositionType) = AdBreakData.Original(
        identifier = "break$startTime",
        ads = listOf(AdData(name = null, identifier = "ad$startTime", advertiser = null, duration = 10_000, status = AdStatus.Unwatched, positionWithinAdBreak = null)),
        totalDuration = 10_000, positionWithinStream = AdPosition(1, 1, type),
        playerType = AdPlayerType.Main, streamType = AdStreamType.InStream, startTime = startTime,
        eventSource = AdOrigin(AdType.SSAI, AdSource.VAM),
    )

    @Test
    fun sessionStartPositionWinsOverBookmarkAndSkipsTheStitchedAdsBeforeIt() {
        val breaks = listOf(adBreak(30_000, AdPositionType.MidRoll))
        // The session asks for 60 000 ms, and the 10 000 ms mid-roll at 30 000 comes before it,
        // which gives 70 000; the 5 000 ms bookmark is ignored.
        val options = withResolvedStartPosition(5_000L, SessionOptions(startPositionInMilliseconds = 60_000L), breaks)
        assertEquals(70_000L, options.startPositionInMilliseconds)
        // Without a session start the 5 000 ms bookmark is used as is, because the only break, at
        // 30 000, lies after it.
        assertEquals(5_000L, withResolvedStartPosition(5_000L, SessionOptions(), breaks).startPositionInMilliseconds)
    }

    @Test
    fun startFromZeroBeginsAtThePreRoll() {
        val breaks = listOf(adBreak(2_000, AdPositionType.PreRoll), adBreak(30_000, AdPositionType.MidRoll))
        // No bookmark and no session start resolve to 2 000, the pre-roll's start time, not 0.
        assertEquals(2_000L, withResolvedStartPosition(null, SessionOptions(), breaks).startPositionInMilliseconds)
    }
}
