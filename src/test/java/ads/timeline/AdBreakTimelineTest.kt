/*
 * Drives AdBreakTimeline and the AdBreakData extensions with small hand-built breaks whose
 * durations are round milliseconds, so each expected value can be traced by adding and subtracting
 * ad time. The two helpers build every fixture. Each test then checks one mapping: playhead to ad
 * status, content seek to stitched position, stream length to content length, separate to stitched
 * and back, or an ad's offset within its break.
 */
package ads.timeline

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
import com.sky.core.player.addon.common.ads.toSeparate
import com.sky.core.player.addon.common.ads.toStitched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The SSAI ad-break timeline a playback session rests on: where the playhead is in content time
 * and in which ad, how a content seek maps onto the stitched stream, and how breaks move between
 * the stitched and the separate timelines.
 */
class AdBreakTimelineTest {

    /**
     * Builds an unwatched ad whose name and identifier are both id. It carries its index and the
     * ad count within the break, and is always typed as a midroll.
     */
    private fun ad(id: String, index: Int, total: Int, duration: Long) = AdData(
        name = id,
        identifier = id,
        advertiser = null,
        duration = duration,
        status = AdStatus.Unwatched,
        positionWithinAdBreak = AdPosition(index, total, AdPositionType.MidRoll),
    )

    /**
     * The ads get ids "$id-ad0", "$id-ad1" and so on, and totalDuration is the sum of the
     * durations, so ("mid", 10000, 5000, 5000) gives two 5000 ms ads totalling 10000. A start of 0
     * marks the break as preroll.
     */
    private fun adBreak(id: String, start: Long, vararg durations: Long, streamType: AdStreamType = AdStreamType.InStream) =
        AdBreakData.Original(
            identifier = id,
            ads = durations.mapIndexed { i, d -> ad("$id-ad$i", i, durations.size, d) },
            totalDuration = durations.sum(),
            positionWithinStream = AdPosition(0, 1, if (start == 0L) AdPositionType.PreRoll else AdPositionType.MidRoll),
            playerType = AdPlayerType.Main,
            streamType = streamType,
            startTime = start,
            eventSource = AdOrigin(AdType.SSAI, AdSource.MediaTailor),
        )

    @Test
    fun playheadInsideAnAdResolvesToThatAdAndTheContentTimeBeforeTheBreak() {
        val midroll = adBreak("mid", 10_000L, 5_000L, 5_000L)

        // The break covers stitched 10000 to 20000, so 17000 is 7000 into it. That is past the
        // first 5000 ms ad, so it lands 2000 into the second ad, while content time holds at the
        // break start.
        val status = AdBreakTimeline.resolveAdStatus(stitchedAds = listOf(midroll), stitchedPositionInMillis = 17_000L)

        assertEquals(10_000L, status.mainContentPlaybackTime)
        val adStatus = status.getAdStatus()!!
        assertSame(midroll.ads[1], adStatus.ad)
        assertEquals(2_000L, adStatus.adPlaybackTimeMS)
        assertEquals(7_000L, adStatus.adBreakPlaybackTimeMS)
    }

    @Test
    fun playheadAfterBreaksTakesTheirAdTimeOffTheContentTime() {
        val breaks = listOf(adBreak("pre", 0L, 5_000L), adBreak("mid", 20_000L, 10_000L))

        // Both breaks end before 40000, so all 15000 ms of ad time is removed: 40000 - 5000 -
        // 10000 = 25000, and no ad is playing.
        val status = AdBreakTimeline.resolveAdStatus(stitchedAds = breaks, stitchedPositionInMillis = 40_000L)

        assertEquals(25_000L, status.mainContentPlaybackTime)
        assertNull(status.getAdStatus())
    }

    @Test
    fun theFirstFrameOfAPrerollCountsAsAdOnlyWhenBreaksAreInclusive() {
        val preroll = listOf(adBreak("pre", 0L, 5_000L))

        // Position 0 equals the preroll start, which is excluded by default and included only when
        // inclusiveAdBreaks is set.
        assertNull(AdBreakTimeline.resolveAdStatus(stitchedAds = preroll, stitchedPositionInMillis = 0L).getAdStatus())
        val inclusive = AdBreakTimeline.resolveAdStatus(stitchedAds = preroll, stitchedPositionInMillis = 0L, inclusiveAdBreaks = true)
        assertSame(preroll[0].ads[0], inclusive.getAdStatus()!!.ad)
    }

    @Test
    fun contentSeekMapsOntoTheStitchedStreamPastEveryBreakReached() {
        // Content 20000 plus the 5000 preroll plus the 10000 midroll gives 35000. The break at
        // 60000 is never reached.
        val breaks = listOf(adBreak("pre", 0L, 5_000L), adBreak("mid", 15_000L, 10_000L), adBreak("late", 60_000L, 30_000L))

        // the preroll always counts; the midroll at 15000 (stitched) is reached by content 20000
        assertEquals(35_000L, AdBreakTimeline.toStitchedPosition(breaks, 20_000L))
        // a content position exactly on a (non-preroll) break start stays before it
        assertEquals(15_000L, AdBreakTimeline.toStitchedPosition(listOf(adBreak("mid", 15_000L, 10_000L)), 15_000L))
    }

    @Test
    fun contentDurationIsTheStreamLessItsAdsAndNeverNegative() {
        val breaks = listOf(adBreak("pre", 0L, 10_000L), adBreak("mid", 30_000L, 5_000L))

        // 60000 - 10000 - 5000 = 45000. With a 12000 stream the difference would be -3000, which
        // is clamped to 0.
        assertEquals(45_000L, AdBreakTimeline.getContentDuration(breaks, 60_000L))
        assertEquals(0L, AdBreakTimeline.getContentDuration(breaks, 12_000L))
    }

    @Test
    fun separateBreaksMoveOntoTheStitchedTimelineAndBack() {
        val separate = listOf(
            adBreak("pre", 0L, 30_000L, streamType = AdStreamType.Separate),
            adBreak("mid", 60_000L, 20_000L, streamType = AdStreamType.Separate),
            adBreak("post", 120_000L, 10_000L, streamType = AdStreamType.Separate),
        )

        val stitched = separate.toStitched()

        // Each stitched start adds the ad time of the earlier breaks: 0, then 60000 + 30000 =
        // 90000, then 120000 + 30000 + 20000 = 170000.
        assertEquals(listOf(0L, 90_000L, 170_000L), stitched.map { it.stitchedStartTime })
        assertTrue(stitched.all { it.streamType == AdStreamType.InStream })
        // The round trip must restore the original breaks, Separate stream type included.
        assertEquals(separate, stitched.toSeparate())
    }

    @Test
    fun ssaiModifiedBreaksKeepTheirStitchedStartAndShiftTheContentStart() {
        val breaks = listOf(adBreak("mid", 60_000L, 20_000L), adBreak("pre", 0L, 30_000L))

        // The input is deliberately unsorted. The result is ordered by start time, each stitched
        // start is kept, and each content start drops the earlier ad time, so the midroll goes
        // from 60000 to 60000 - 30000 = 30000.
        val modified = AdBreakTimeline.toSSAIModifiedBreaks(breaks)

        assertEquals(listOf("pre", "mid"), modified.map { it.identifier })
        assertEquals(listOf(0L, 30_000L), modified.map { it.separateStartTime })
        assertEquals(listOf(0L, 60_000L), modified.map { it.stitchedStartTime })
    }

    @Test
    fun adStartWithinItsBreakIsTheSumOfTheAdsBeforeIt() {
        val midroll = adBreak("mid", 10_000L, 10_000L, 15_000L, 20_000L)

        // The ads last 10000, 15000 and 20000 ms, so the third starts at 10000 + 15000 = 25000. An
        // ad from outside the break gives null.
        assertEquals(25_000L, midroll.getAdStartTime(midroll.ads[2]))
        assertEquals(0L, midroll.getAdStartTime(midroll.ads[0]))
        assertNull(midroll.getAdStartTime(ad("other", 0, 1, 1_000L)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aSeparateBreakHasNoStitchedStartTime() {
        // Reading stitchedStartTime on a Separate break must throw IllegalArgumentException.
        adBreak("mid", 60_000L, 20_000L, streamType = AdStreamType.Separate).stitchedStartTime
    }
}
