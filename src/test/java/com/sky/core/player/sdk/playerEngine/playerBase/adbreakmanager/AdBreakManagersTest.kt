/*
 * Tests two ad break managers by building breaks from the helpers, feeding them in, and reading
 * back what each manager produces. The live preroll manager is driven in call order:
 * onAdBreaksReceived, a pre-playback set-up, item transitions, onLivePrerollError, then a recovery
 * set-up. The CSAI manager exposes three views of the same breaks: a stitched timeline from
 * obtainAdBreaks, Helio breaks from processVodCSAIHelioAdBreaks, and a keyed map that
 * markCsaiAdAsWatched and handleMissedOrExitedAdBreak act on. Every mapper reports its failures
 * into the shared errors list, which the tests check.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.adbreakmanager

import com.comcast.helio.ads.livepreroll.HelioErroredAdData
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's client-side ad break managers with their Helio mappers: the live preroll's error recovery and
 * the VOD breaks' stitched and separate timelines (Robolectric for media3's time conversions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdBreakManagersTest {

    /**
     * Collects "break <id>" and "ad <id>" entries from the mappers' error callbacks; JUnit 4
     * creates a new test class instance per test, so each test starts with an empty list.
     */
    private val errors = mutableListOf<String>()

    /**
     * Builds an unwatched ad whose default URL ends in .m3u8; one test overrides the URL with an
     * .mp4 one to get an ad the live preroll mapper rejects.
     */
    private fun ad(id: String, duration: Long, url: String = "https://ads.example/$id.m3u8") = AdData(
        name = id, identifier = id, advertiser = null, duration = duration, streamUrl = url,
        status = AdStatus.Unwatched, positionWithinAdBreak = null,
    )

    /**
     * total defaults to the sum of the ad durations, which makes the break complete; passing a
     * larger total gives a partial break, such as 10 s of ads in a 30 s break. Every break built
     * here shares the same position, Separate stream type and CSAI/VAM origin, so only the id,
     * start and ads vary.
     */
    private fun adBreak(id: String, start: Long, vararg ads: AdData, total: Long = ads.sumOf { it.duration }) =
        AdBreakData.Original(
            identifier = id, ads = ads.toList(), totalDuration = total,
            positionWithinStream = AdPosition(0, 1, AdPositionType.PreRoll), playerType = AdPlayerType.Main,
            streamType = AdStreamType.Separate, startTime = start, eventSource = AdOrigin(AdType.CSAI, AdSource.VAM),
        )

    /**
     * Both error callbacks of the live preroll mapper are wired to errors, so a rejected break or
     * ad shows up there by identifier.
     */
    private fun livePreroll() = LivePrerollAdBreakManagerImpl(
        LivePrerollAdBreakMapperImpl(
            onHelioAdBreakCreationError = { adBreak, _ -> errors += "break ${adBreak.identifier}" },
            onHelioAdCreationError = { _, ad, _ -> errors += "ad ${ad.identifier}" },
        )
    )

    @Test
    fun livePrerollResumesAfterTheErroredAd() {
        val manager = livePreroll()
        // b1 holds three ads of 10 s, 15 s and 5 s, back to back, and b2 holds one 20 s ad.
        manager.onAdBreaksReceived(
            listOf(
                adBreak("b1", 0, ad("a1", 10_000), ad("a2", 15_000), ad("a3", 5_000)),
                adBreak("b2", 0, ad("a4", 20_000)),
            )
        )
        // Before any transition or error, the set-up maps every break and every ad in the order
        // received.
        val setUp = manager.generateHelioLivePrerollSetUpDataPrePlayback()
        assertEquals(listOf("b1" to listOf("a1", "a2", "a3"), "b2" to listOf("a4")), setUp.helioAdBreaks.map { it.id to it.ads.map { ad -> ad.id } })

        // The transition records b1/a2 as the item now playing; the position lookup then adds the
        // durations of the ads before a2 in b1 (10 s for a1) to the position within the ad.
        manager.onLivePrerollItemTransition("b1", "a2")
        // 2 s into the second ad is 12 s into its break
        assertEquals(12_000L, manager.obtainLivePrerollAdPosition(2_000)?.adBreakPositionMillis)

        // An error while a2 plays makes the next set-up resume b1 after the errored ad: a1 and a2
        // are dropped, a3 stays, and b2 is untouched. helioErroredAdData names the break and ad
        // that failed.
        manager.onLivePrerollError()
        val recovery = manager.generateHelioLivePrerollSetUpDataPrePlayback()
        assertEquals(listOf("b1" to listOf("a3"), "b2" to listOf("a4")), recovery.helioAdBreaks.map { it.id to it.ads.map { ad -> ad.id } })
        assertEquals(HelioErroredAdData("b1", "a2"), recovery.helioErroredAdData)
        // the recovery is handed out once; the next set-up maps all breaks again
        assertEquals(4, manager.generateHelioLivePrerollSetUpDataPrePlayback().helioAdBreaks.sumOf { it.ads.size })
    }

    @Test
    fun livePrerollForgetsTheAdOnATransitionToAnUnknownBreak() {
        val manager = livePreroll()
        manager.onAdBreaksReceived(listOf(adBreak("b1", 0, ad("a1", 10_000), ad("a2", 15_000))))
        // The set-up is generated before any transition, as in the first test.
        manager.generateHelioLivePrerollSetUpDataPrePlayback()
        manager.onLivePrerollItemTransition("b1", "a2")

        // A transition naming a break the manager never received clears the current item, so the
        // lookup returns null instead of a position in a2.
        manager.onLivePrerollItemTransition("unknown", "a9")
        assertEquals(null, manager.obtainLivePrerollAdPosition(2_000))
    }

    @Test
    fun unusableAdsAndPartialBreaksAreLeftOut() {
        val manager = livePreroll()
        manager.onAdBreaksReceived(
            listOf(
                adBreak("b1", 0, ad("a1", 10_000), ad("mp4", 10_000, url = "https://ads.example/a.mp4")),
                adBreak("partial", 0, ad("a2", 10_000), total = 30_000),
            )
        )
        // The mp4 ad is dropped from b1 and reported through the ad callback. The partial break is
        // dropped from the set-up without an entry in errors.
        val setUp = manager.generateHelioLivePrerollSetUpDataPrePlayback()
        assertEquals(listOf("b1" to listOf("a1")), setUp.helioAdBreaks.map { it.id to it.ads.map { ad -> ad.id } })
        assertEquals(listOf("ad mp4"), errors)
    }

    @Test
    fun vodBreaksAreKeptStitchedAndMappedAtTheirSeparateTimes() {
        // The CSAI mapper takes the same two error callbacks, here passed by position: break
        // first, then ad.
        val manager = CSAIAdBreakManagerImpl(
            CSAIAdBreakMapperImpl({ adBreak, _ -> errors += "break ${adBreak.identifier}" }, { _, ad, _ -> errors += "ad ${ad.identifier}" })
        )
        // The pre-roll is 10 s at content 0 s; the mid-roll is 30 s (20 s + 10 s) at content 60 s.
        val pre = adBreak("pre", 0, ad("p1", 10_000))
        val mid = adBreak("mid", 60_000, ad("m1", 20_000), ad("m2", 10_000))
        manager.onAdBreaksReceived(listOf(pre, mid))
        // on the stitched timeline the mid-roll starts after the pre-roll's 10 s
        assertEquals(listOf(0L, 70_000L), manager.obtainAdBreaks().map { it.startTime })
        // Both breaks come back as InStream, even though the helper built them as Separate.
        assertEquals(listOf(AdStreamType.InStream, AdStreamType.InStream), manager.obtainAdBreaks().map { it.streamType })
        // Helio plays them at their content (separate) times, a start of 0 moved to 1 us
        assertEquals(listOf(1L, 60_000_000L), manager.processVodCSAIHelioAdBreaks().map { it.startTimeUs }.sorted())

        // The manager's calls take the id on the map's keys, so the key is found by matching the
        // mapped break's identifier.
        val midId = manager.obtainAdBreakMap().entries.first { it.value.identifier == "mid" }.key.id
        // markCsaiAdAsWatched returns the ad with Watched status, and the mapped break then shows
        // only m1 changed, with m2 still unwatched.
        assertEquals(AdStatus.Watched, manager.markCsaiAdAsWatched(midId, mid.ads[0]).status)
        assertEquals(listOf(AdStatus.Watched, AdStatus.Unwatched), manager.obtainMappedAdBreak(midId)!!.ads.map { it.status })

        // a missed break drops out of the stitched timeline
        manager.handleMissedOrExitedAdBreak(manager.obtainAdBreakMap().entries.first { it.value.identifier == "pre" }.key.id)
        assertEquals(listOf("mid"), manager.obtainAdBreaks().map { it.identifier })
        // All URLs are .m3u8 and all breaks are complete, so neither mapper callback fired.
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun aMissedBreakStaysOutOfTheStitchedTimelineWhenAnAdIsWatched() {
        val manager = CSAIAdBreakManagerImpl(
            CSAIAdBreakMapperImpl({ adBreak, _ -> errors += "break ${adBreak.identifier}" }, { _, ad, _ -> errors += "ad ${ad.identifier}" })
        )
        val mid = adBreak("mid", 60_000, ad("m1", 20_000))
        manager.onAdBreaksReceived(listOf(adBreak("pre", 0, ad("p1", 10_000)), mid))
        // Unlike the previous test, the Helio breaks are processed before the break is missed and
        // the ad is watched.
        manager.processVodCSAIHelioAdBreaks()
        val ids = manager.obtainAdBreakMap().entries.associate { it.value.identifier to it.key.id }

        manager.handleMissedOrExitedAdBreak(ids.getValue("pre"))
        manager.markCsaiAdAsWatched(ids.getValue("mid"), mid.ads[0])
        // Marking an ad in mid watched after pre was missed does not bring pre back into the
        // stitched timeline.
        assertEquals(listOf("mid"), manager.obtainAdBreaks().map { it.identifier })
        // The watched status shows through in the stitched view of the remaining break.
        assertEquals(AdStatus.Watched, manager.obtainAdBreaks().single().ads.single().status)
    }
}
