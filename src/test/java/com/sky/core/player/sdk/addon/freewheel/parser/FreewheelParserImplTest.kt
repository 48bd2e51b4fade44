/*
 * Builds a VMAP document from string helpers: a preroll of two linear ads, a midroll of one linear
 * ad and one nonlinear pause break. It then checks what FreewheelParserImpl.parseVmap returns: the
 * linear breaks with their timings, ads, stream URLs and beacons, and, separately, the pause ads.
 * Another test calls parseVmap twice on one parser to check that pause ads do not carry over, and
 * a third checks that an answer without a VMAP root throws.
 */
package com.sky.core.player.sdk.addon.freewheel.parser

import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.metadata.TrackingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * FreeWheel's VMAP answer becomes the session's ad breaks: linear breaks with their ads in sequence (each
 * playing the media file of the preferred type, else the first), their beacons, and the ads-on-pause
 * (non-linear) creatives.
 */
@RunWith(RobolectricTestRunner::class)
class FreewheelParserImplTest {

    /**
     * One inline ad with a single linear creative; its id appears in the impression and
     * firstQuartile beacon paths, so each tracking URL can be traced back to its ad.
     */
    private fun ad(id: String, sequence: Int, duration: String, mediaFiles: String) = """
        <Ad id="$id" sequence="$sequence"><InLine>
          <AdSystem>StandIn</AdSystem><AdTitle>Ad $id</AdTitle>
          <Impression><![CDATA[http://127.0.0.1/impression/$id]]></Impression>
          <Creatives><Creative id="c-$id" AdID="ad-$id"><Linear>
            <Duration>$duration</Duration>
            <TrackingEvents><Tracking event="firstQuartile"><![CDATA[http://127.0.0.1/firstQuartile/$id]]></Tracking></TrackingEvents>
            <MediaFiles>$mediaFiles</MediaFiles>
          </Linear></Creative></Creatives>
        </InLine></Ad>"""

    private fun mediaFile(type: String, url: String) = """<MediaFile id="m" type="$type" delivery="streaming"><![CDATA[$url]]></MediaFile>"""

    /**
     * A linear break wrapping the given ads, with one breakStart beacon whose path ends in the
     * break id.
     */
    private fun linearBreak(id: String, offset: String, ads: String) = """
        <vmap:AdBreak timeOffset="$offset" breakType="linear" breakId="$id">
          <vmap:AdSource id="1" allowMultipleAds="true"><vmap:VASTAdData><VAST version="3.0">$ads</VAST></vmap:VASTAdData></vmap:AdSource>
          <vmap:TrackingEvents><vmap:Tracking event="breakStart">http://127.0.0.1/breakStart/$id</vmap:Tracking></vmap:TrackingEvents>
        </vmap:AdBreak>"""

    /**
     * The pre break at start holds a1 (an mp4 file, then an m3u8 file) and a2 (mp4 only); the mid
     * break at ten minutes holds b1 (m3u8 only); the nonlinear break carries one 640x360 PNG
     * creative.
     */
    private val vmap = """<?xml version="1.0" encoding="UTF-8"?>
        <vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
        ${linearBreak("pre", "start",
            ad("a1", 1, "00:00:15", mediaFile("video/mp4", "http://127.0.0.1/a1.mp4") + mediaFile("application/x-mpegURL", "http://127.0.0.1/a1.m3u8")) +
            ad("a2", 2, "00:00:30", mediaFile("video/mp4", "http://127.0.0.1/a2.mp4")))}
        ${linearBreak("mid", "00:10:00.000", ad("b1", 1, "00:00:20", mediaFile("application/x-mpegURL", "http://127.0.0.1/b1.m3u8")))}
        <vmap:AdBreak timeOffset="00:05:00" breakType="nonlinear" breakId="pause">
          <vmap:AdSource id="2"><vmap:VASTAdData><VAST version="3.0"><Ad id="p1"><InLine>
            <AdSystem>StandIn</AdSystem><AdTitle>Pause</AdTitle>
            <Impression>http://127.0.0.1/impression/p1</Impression>
            <Creatives><Creative><NonLinearAds><NonLinear width="640" height="360">
              <StaticResource creativeType="image/png"><![CDATA[http://127.0.0.1/p1.png]]></StaticResource>
            </NonLinear></NonLinearAds></Creative></Creatives>
          </InLine></Ad></VAST></vmap:VASTAdData></vmap:AdSource>
        </vmap:AdBreak>
        </vmap:VMAP>"""

    private val parser = FreewheelParserImpl(
        DeviceContextImpl(RuntimeEnvironment.getApplication(), "StandInAgent/1.0", "1.0", "player", "1.0", "app", "1.0", "app.bundle", "1", "en"),
    )

    @Test
    fun aVmapGivesItsLinearBreaksAndPauseAds() {
        // The preferred type is the m3u8 one, so a1 plays its second media file while a2 falls
        // back to its only file.
        val (breaks, pauseAds) = parser.parseVmap(vmap, "application/x-mpegURL")

        // Only the two linear breaks are listed here; the nonlinear break comes back only in
        // pauseAds.
        assertEquals(listOf("pre", "mid"), breaks.map { it.identifier })
        val (pre, mid) = breaks
        // 'start' maps to 0, and '00:10:00.000' to 10 × 60 × 1000 = 600000 ms.
        assertEquals(listOf(0L, 600_000L), breaks.map { it.startTime })
        assertEquals(listOf(AdPositionType.PreRoll, AdPositionType.MidRoll), breaks.map { it.positionWithinStream?.type })
        // The total duration is the sum of the ad durations, 15 s + 30 s = 45000 ms, and the
        // midroll's single 20 s ad gives 20000 ms.
        assertEquals(45_000L, pre.totalDuration)
        assertEquals(listOf("a1", "a2"), pre.ads.map { it.adId })
        // Positions within the break are zero-based, even though the sequence attributes are 1 and
        // 2.
        assertEquals(listOf(0, 1), pre.ads.map { it.positionWithinAdBreak?.index })
        // the preferred type where the ad has it, else its first media file
        assertEquals(listOf("http://127.0.0.1/a1.m3u8", "http://127.0.0.1/a2.mp4"), pre.ads.map { it.streamUrl })
        // The impression comes first, then the creative's firstQuartile event, each paired with
        // its tracking type.
        assertEquals(
            listOf(TrackingType.ADVERT_IMPRESSION to "http://127.0.0.1/impression/a1", TrackingType.FIRST_QUARTILE to "http://127.0.0.1/firstQuartile/a1"),
            pre.ads[0].trackingEvents.map { it.eventType to it.url },
        )
        // Break-level beacons are kept separate from the ads' own tracking events.
        assertEquals(listOf("http://127.0.0.1/breakStart/pre"), pre.trackingEvents.map { it.url })
        assertEquals(20_000L, mid.totalDuration)

        val pause = pauseAds.single()
        // The pause ad's impression is read even without CDATA, and its static resource supplies
        // the URL and width of its only creative.
        assertEquals("p1", pause.adId)
        assertEquals(listOf("http://127.0.0.1/impression/p1"), pause.trackingEvents.map { it.url })
        assertEquals("http://127.0.0.1/p1.png", pause.creatives.single().url)
        assertEquals(640, pause.creatives.single().width)
    }

    @Test
    fun aSecondVmapGivesOnlyItsOwnPauseAds() {
        // The first result is discarded; the second call must list p1 once, so pause ads from an
        // earlier parse are not kept in the parser.
        parser.parseVmap(vmap, "application/x-mpegURL")
        val (_, pauseAds) = parser.parseVmap(vmap, "application/x-mpegURL")
        assertEquals(listOf("p1"), pauseAds.map { it.adId })
    }

    @Test
    fun anAnswerThatIsNoVmapIsAnError() {
        // A bare VAST root has no VMAP element, and parseVmap throws NoSuchElementException
        // instead of returning empty lists.
        assertThrows(NoSuchElementException::class.java) { parser.parseVmap("<VAST version=\"3.0\"/>", "video/mp4") }
    }
}
