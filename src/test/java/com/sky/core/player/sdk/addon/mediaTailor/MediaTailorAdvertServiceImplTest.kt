/*
 * Runs the MediaTailor advert service end to end against a local HTTP server. The session route
 * answers the bootstrap POST with a manifest URL and a tracking URL; the tracking URL serves a
 * file describing one 45 s avail at 60 s holding two ads; and a beacon route records every path it
 * is called with. The test then feeds playhead positions to the service and compares the
 * listener's event log and the recorded beacon paths with the expected lists. Both logs are
 * synchronized lists because the server's handler threads and the coroutine scope's threads can
 * write to them.
 */
package com.sky.core.player.sdk.addon.mediaTailor

import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import com.sky.core.player.addon.common.ads.Quartile
import com.sky.core.player.addon.common.ads.SSAIAdBreakSource
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.addon.common.internal.util.NativeLoggerImpl
import com.sky.core.player.addon.common.util.ReplayBuffer
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapCompanionAdBreakData
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData
import com.sky.core.player.sdk.addon.freewheel.service.FreewheelTrackingInteractorImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAdTrackingDispatcherFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionFactoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorAnalyticsSessionListener
import com.sky.core.player.sdk.addon.mediaTailor.analytics.MediaTailorMainAssetAdRepositoryImpl
import com.sky.core.player.sdk.addon.mediaTailor.bootstrap.MediaTailorBootstrapParameters
import com.sky.core.player.sdk.addon.mediaTailor.network.MediaTailorNetworkServiceImpl
import com.sky.core.player.sdk.addon.networkLayer.HttpMethod
import com.sky.core.player.sdk.addon.networkLayer.NativeNetworkApi
import java.io.File
import java.nio.file.Files
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
 * A MediaTailor session with client-side tracking: the advert service starts the session (the
 * bootstrap POST), its analytics session reads the tracking response, and as the playhead crosses
 * the ads the listener hears each break and ad start and end while each beacon is called once.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MediaTailorAdvertServiceImplTest {

    private val events = Collections.synchronizedList(mutableListOf<String>())
    private val beaconsCalled = Collections.synchronizedList(mutableListOf<String>())

    /**
     * Each logging callback appends one readable line, so the whole session can be checked as one
     * ordered list.
     */
    private val listener = object : MediaTailorAnalyticsSessionListener {
        override fun adBreakListDidChange(
            vmapAdBreaks: Collection<VmapAdBreak>,
            vmapNonLinearAdData: Collection<VmapNonLinearAdData>,
            vmapCompanionAdBreakData: Collection<VmapCompanionAdBreakData>,
            adBreakSource: SSAIAdBreakSource,
        ) { events += "breaks ${vmapAdBreaks.map { it.identifier }}" }
        override fun notifySSAISessionReleased() { events += "released" }
        override fun onAdvertBreakStart(adBreak: VmapAdBreak) { events += "break start ${adBreak.identifier}" }
        override fun onAdvertBreakEnd(adBreak: VmapAdBreak) { events += "break end ${adBreak.identifier}" }
        override fun onAdvertStart(advert: VastAdData, adBreak: VmapAdBreak) { events += "ad start ${advert.adId}" }
        override fun onAdvertEnd(advert: VastAdData, adBreak: VmapAdBreak) { events += "ad end ${advert.adId}" }
        // Report, quartile, retry and live-preroll callbacks are ignored; only break-list changes,
        // release, break and ad start and end, and tracking failure are logged.
        override fun onReportAdBreakStart(adBreak: VmapAdBreak) = Unit
        override fun onReportAdvertStart(advert: VastAdData, adBreak: VmapAdBreak) = Unit
        override fun onReportQuartileReached(quartile: Quartile, adData: AdData, adBreakData: AdBreakData) = Unit
        override fun onReportCompanionQuartileReached(
            quartile: Quartile,
            companionAdData: CompanionAdData,
            companionAdBreakData: CompanionAdBreakData,
        ) = Unit
        override fun sessionWillRetry(error: CommonPlayerError) = Unit
        override fun onAdvertTrackingFailed(error: Throwable) { events += "tracking failed" }
        override fun onLivePrerollVmapAdBreaksReceived(livePrerollAdBreaks: List<VmapAdBreak>) = Unit
    }

    /**
     * One avail, id 7, starts at 60 s and lasts 45 s: ad 7-1 runs from 60 to 75 s and ad 7-2 from
     * 75 to 105 s. Each beacon path is the beacons base, then the ad or avail id, then the event
     * name, so a recorded path names what fired.
     */
    private fun trackingResponse(beacons: String) = """
        {"avails": [
          {"availId": "7", "startTime": "PT1M", "startTimeInSeconds": 60.0, "durationInSeconds": 45.0,
           "adBreakTrackingEvents": [{"eventType": "breakStart", "beaconUrls": ["$beacons/7/breakStart"]}],
           "nonLinearAdsList": [],
           "ads": [
             {"adId": "7-1", "durationInSeconds": 15.0, "startTimeInSeconds": 60.0,
              "trackingEvents": [
                {"eventType": "impression", "beaconUrls": ["$beacons/7-1/impression"]},
                {"eventType": "complete", "beaconUrls": ["$beacons/7-1/complete"]}]},
             {"adId": "7-2", "durationInSeconds": 30.0, "startTimeInSeconds": 75.0,
              "trackingEvents": [{"eventType": "complete", "beaconUrls": ["$beacons/7-2/complete"]}]}]}],
         "nonLinearAvails": []}
    """.trimIndent()

    /**
     * Polls every 20 ms until count beacons have arrived or 10 s have passed, then waits 200 ms
     * more so that any beacon beyond count has time to arrive before the exact comparison.
     */
    private fun awaitBeacons(count: Int) {
        val until = System.currentTimeMillis() + 10_000
        while (beaconsCalled.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        Thread.sleep(200)
    }

    @Test
    fun thePlayheadThroughABreakReportsEachAdOnceAndCallsItsBeacons() = runBlocking {
        // The tracking response is written under this directory, at the same relative path as the
        // trackingUrl that the session route returns.
        val data = Files.createTempDirectory("mediatailor").toFile()
        // start(0) lets the server pick a free port, which is read back through port().
        val server = StandInServer(data).apply { start(0) }
        try {
            val host = "http://127.0.0.1:${server.port()}"
            File(data, "v1/tracking/standin").mkdirs()
            File(data, "v1/tracking/standin/session-1").writeText(trackingResponse("$host/beacon"))
            // Answers with JSON naming the manifest and the tracking URL, both on this same
            // server.
            server.route("/v1/session") { exchange ->
                StandInServer.sendText(
                    exchange, 200, "application/json",
                    """{"manifestUrl": "$host/v1/master/standin/index.m3u8", "trackingUrl": "$host/v1/tracking/standin/session-1"}""",
                )
            }
            // Records each beacon path without its '/beacon/' prefix; for example,
            // '/beacon/7-1/impression' is recorded as '7-1/impression'.
            server.route("/beacon/") { exchange ->
                beaconsCalled += exchange.requestURI.path.removePrefix("/beacon/")
                StandInServer.sendText(exchange, 200, "text/plain", "")
            }

            val device = DeviceContextImpl(
                RuntimeEnvironment.getApplication(), "StandInAgent/1.0", "1.0", "player", "1.0",
                "app", "1.0", "app.bundle", "1", "en",
            )
            val logger = NativeLoggerImpl("MediaTailorTest")
            // One NativeNetworkApi over a plain OkHttpClient is shared by the network service and
            // the tracking interactor.
            val networkApi = NativeNetworkApi(device, OkHttpClient())
            val networkService = MediaTailorNetworkServiceImpl(networkApi, FreewheelTrackingInteractorImpl(networkApi, device, logger))
            // Under SupervisorJob, a failed child does not cancel the other coroutines in the
            // scope; Dispatchers.IO runs the network calls.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            // The factories share the same network service, scope and logger, and the lambda
            // builds a new ad repository each time it is called.
            val sessionFactory = MediaTailorAnalyticsSessionFactoryImpl(
                "127.0.0.1", networkService, { MediaTailorMainAssetAdRepositoryImpl(device) }, scope, logger,
                MediaTailorAdTrackingDispatcherFactoryImpl(networkService, scope, ReplayBuffer(10), logger),
            )
            // The bootstrap uses POST with ads parameters; pause ads, frame ads, the infinite DVR
            // window and pagination are off, and pre-init is not disabled.
            val service = MediaTailorAdvertServiceFactoryImpl("127.0.0.1", networkService, sessionFactory, listener, scope, device, logger)
                .createService(
                    MediaTailorBootstrapParameters(HttpMethod.Post, mapOf("adsParams" to mapOf("genre" to "drama"))),
                    isAdsOnPauseEnabled = false, isFrameAdsEnabled = false, isInfiniteDvrWindow = false,
                    disablePreInit = false, isPaginationEnabled = false,
                )

            // startSession returns the manifest URL from the session response, and the check below
            // shows that the listener has already heard the break list with avail 7 by the time it
            // returns.
            assertEquals("$host/v1/master/standin/index.m3u8", service.startSession("$host/v1/session/standin"))
            assertEquals(listOf("breaks [7]"), events.toList())

            // content, the first ad twice, the second ad, content after the break
            listOf(30_000L, 62_000L, 70_000L, 80_000L, 110_000L).forEach { service.currentPositionUpdated(it) }
            // Four beacons are expected: the break start, 7-1's impression and complete, and 7-2's
            // complete.
            awaitBeacons(4)

            // Each break and ad starts and ends exactly once, in playhead order, even though two
            // positions fell inside 7-1.
            assertEquals(
                listOf("breaks [7]", "break start 7", "ad start 7-1", "ad end 7-1", "ad start 7-2", "ad end 7-2", "break end 7"),
                events.toList(),
            )
            // Sorted so the comparison does not depend on arrival order; each of the four beacons
            // must appear exactly once.
            assertEquals(
                listOf("7-1/complete", "7-1/impression", "7-2/complete", "7/breakStart"),
                beaconsCalled.sorted(),
            )
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            server.stop()
        }
    }
}
