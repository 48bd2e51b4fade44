/*
 * Serves a canned MediaTailor tracking JSON from a temporary directory through StandInServer and
 * fetches it with MediaTailorNetworkServiceImpl over a real OkHttp client. It then checks the
 * parsed response and the ad break that each avail's vmapAdBreak builds from it. The file is
 * written at the same path the request URL asks for, which is how the server finds it, and
 * NoBeacons lets the service be built with a tracking interactor that does nothing. The checks
 * cover the page token, the conversion from seconds to milliseconds, pre-roll and mid-roll
 * placement, each ad's position in its break, and the order of tracking events on ads and breaks.
 */
package com.sky.core.player.sdk.addon.mediaTailor.network

import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdPosition
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractor
import com.sky.core.player.sdk.addon.networkLayer.NativeNetworkApi
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import standin.server.StandInServer

/**
 * MediaTailor's client-side tracking: the network service fetches a session's tracking response
 * over HTTP (here from the loopback stand-in server) and each avail becomes an ad break of the
 * session's ad timeline, in milliseconds, its ads back to back with their beacons by event type and
 * the break's own beacons after them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MediaTailorNetworkServiceImplTest {

    /**
     * Base of every beacon URL in the JSON below. The test only compares these URLs as text, and
     * strips this prefix at the end to keep the expected list short.
     */
    private val beacons = "http://127.0.0.1/beacon"

    /**
     * Two avails, in this order. Avail 7 starts at 60 s and lasts 45 s; its ads of 15 s and 30 s
     * fill it exactly and start at 60 s and 75 s. Avail 1 starts at 0 s and lasts 10 s, with one
     * untracked ad. Because the mid-roll comes first, the destructuring below also shows that the
     * avails keep the response's order rather than being sorted by start time.
     */
    private val trackingResponse = """
        {"avails": [
          {"availId": "7", "startTime": "PT1M", "startTimeInSeconds": 60.0, "durationInSeconds": 45.0,
           "adBreakTrackingEvents": [{"eventType": "breakStart", "beaconUrls": ["$beacons/7/breakStart"]}],
           "nonLinearAdsList": [],
           "ads": [
             {"adId": "7-1", "adTitle": "First", "durationInSeconds": 15.0, "startTimeInSeconds": 60.0,
              "trackingEvents": [
                {"eventType": "impression", "beaconUrls": ["$beacons/7-1/impression"]},
                {"eventType": "firstQuartile", "beaconUrls": ["$beacons/7-1/firstQuartile"]},
                {"eventType": "midpoint", "beaconUrls": ["$beacons/7-1/midpoint"]},
                {"eventType": "complete", "beaconUrls": ["$beacons/7-1/complete"]}]},
             {"adId": "7-2", "adTitle": "Second", "durationInSeconds": 30.0, "startTimeInSeconds": 75.0,
              "trackingEvents": [{"eventType": "complete", "beaconUrls": ["$beacons/7-2/complete"]}]}]},
          {"availId": "1", "startTime": "PT0S", "startTimeInSeconds": 0.0, "durationInSeconds": 10.0,
           "adBreakTrackingEvents": [], "nonLinearAdsList": [],
           "ads": [{"adId": "1-1", "durationInSeconds": 10.0, "trackingEvents": []}]}],
         "nonLinearAvails": [],
         "nextToken": "page-2"}
    """.trimIndent()

    /**
     * Every trigger method returns Unit without doing anything, giving the service a tracking
     * interactor that has no effect.
     */
    private object NoBeacons : FreewheelTrackingInteractor {
        override suspend fun triggerAdBreakTrackingEvent(adBreak: VmapAdBreak, trackingType: TrackingType, timeout: Long) = Unit
        override suspend fun triggerAdTrackingEvent(ad: VastAdData, trackingType: TrackingType, timeout: Long) = Unit
        override suspend fun triggerCompanionAdBreakTrackingEvent(adBreak: VmapCompanionAdBreakData, trackingType: TrackingType, timeout: Long) = Unit
        override suspend fun triggerCompanionAdTrackingEvent(ad: VmapCompanionAdData, trackingType: TrackingType, timeout: Long) = Unit
        override suspend fun triggerNonLinearAdTrackingEvent(ad: VmapNonLinearAdData, trackingType: TrackingType, timeout: Long) = Unit
    }

    @Test
    fun theTrackingResponseGivesTheSessionsAdTimeline() = runBlocking {
        // A fresh temporary directory for each run. The file's relative path matches the path of
        // the URL requested below.
        val data = Files.createTempDirectory("mediatailor").toFile()
        File(data, "v1/tracking/standin/live").mkdirs()
        File(data, "v1/tracking/standin/live/session-1").writeText(trackingResponse)
        // The URL below is built from server.port() rather than from the value passed to start, so
        // it uses the port the server actually listens on.
        val server = StandInServer(data).apply { start(0) }
        // The finally block stops the server even when an assertion fails part way.
        try {
            val device = DeviceContextImpl(
                RuntimeEnvironment.getApplication(), "StandInAgent/1.0", "1.0", "player", "1.0",
                "app", "1.0", "app.bundle", "1", "en",
            )
            // The network layer here is a plain OkHttpClient with no interceptors, talking to the
            // loopback server.
            val service = MediaTailorNetworkServiceImpl(NativeNetworkApi(device, OkHttpClient()), NoBeacons)

            // The query carries page-1 as the token, while the nextToken checked next comes from
            // the served body, which says page-2.
            val response = service.getTrackingResponse(
                "http://127.0.0.1:${server.port()}/v1/tracking/standin/live/session-1",
                queryParameters = mapOf("aws.nextToken" to "page-1"),
            )
            assertEquals("page-2", response.nextToken)

            // List.map keeps order, so the first ad break is avail 7 and the second is avail 1.
            // Each conversion is handed the device's platform name.
            val (midRoll, preRoll) = response.avails.map { it.vmapAdBreak(device.platformName) }
            assertEquals("7", midRoll.identifier)
            // 60.0 seconds times 1000 gives 60_000 ms, and the 45.0 s duration likewise gives
            // 45_000.
            assertEquals(60_000L, midRoll.startTime)
            assertEquals(45_000L, midRoll.totalDuration)
            // Avail 7, starting at 60 s, is a mid-roll, while avail 1 at 0 s is checked below as a
            // pre-roll.
            assertEquals(AdPositionType.MidRoll, midRoll.positionWithinStream?.type)
            assertEquals(listOf(15_000L, 30_000L), midRoll.ads.map { it.duration })
            // The second ad sits at index 1 of the break's 2 ads and carries the break's MidRoll
            // type.
            assertEquals(AdPosition(1, 2, AdPositionType.MidRoll), midRoll.ads[1].positionWithinAdBreak)
            // The four event type strings of ad 7-1 map, in JSON order, to impression, first
            // quartile, midpoint and complete.
            assertEquals(
                listOf(TrackingType.ADVERT_IMPRESSION, TrackingType.FIRST_QUARTILE, TrackingType.MID_POINT, TrackingType.COMPLETE),
                midRoll.ads[0].trackingEvents.map { it.eventType },
            )
            // Each tracking event keeps its beacon URL: index 1 is the firstQuartile beacon.
            assertEquals("$beacons/7-1/firstQuartile", midRoll.ads[0].trackingEvents[1].url)
            // the break's beacons: its ads' beacons, then its own
            assertEquals(
                listOf("7-1/impression", "7-1/firstQuartile", "7-1/midpoint", "7-1/complete", "7-2/complete", "7/breakStart"),
                midRoll.trackingEvents.map { it.url!!.removePrefix("$beacons/") },
            )

            // A start of 0.0 s gives 0 ms and a duration of 10.0 s gives 10_000 ms. The pre-roll's
            // ads and beacons are not checked.
            assertEquals(AdPositionType.PreRoll, preRoll.positionWithinStream?.type)
            assertEquals(0L, preRoll.startTime)
            assertEquals(10_000L, preRoll.totalDuration)
        } finally {
            server.stop()
        }
    }
}
