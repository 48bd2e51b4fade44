/*
 * Checks SCTETracker against splices that HlsPlaylistInterceptor parsed from a live playlist. The
 * network-end message becomes the store's started splice when the playhead reaches it, and the
 * content-identification message only raises a PlayerWarningEvent naming its type. The order
 * matters: set the national DAI type, parse the playlist until splices are in the store, create
 * the tracker and wait for its incoming list, then dispatch playhead times.
 */
package com.solroria.main.scte35

import android.os.Looper
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.DAIType
import com.solroria.common.models.PlayerVars
import com.solroria.common.time.MilliSeconds
import com.solroria.main.OutboundBus
import com.solroria.main.events.PlayerWarningEvent
import com.solroria.main.parser.HlsPlaylistInterceptor
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.CurrentTimeUpdatedAction
import com.solroria.main.redux.actions.PlayerVarsUpdatedAction
import com.solroria.scte35.SegmentationType
import com.solroria.scte35.SpliceDescriptor
import com.solroria.scte35.firstDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SCTETrackerTest {

    // Time signals with one segmentation descriptor each: network end (type 0x51, the last type of
    // the program/network range) at 6 s and content identification (type 0x01, below it) at 12 s.
    private val networkEnd = "/DA0AAAAAAAA///wBQb+cr0AUAAeAhxDVUVJSAAAjn/PAAGlmbAICAAAAAAsoKGKUQIAmsnRfg=="
    private val contentId = "/DA0AAAAAAAA///wBQb+cr0AUAAeAhxDVUVJSAAAjn/PAAGlmbAICAAAAAAsoKGKAQIAmsnRfg=="

    /**
     * The segments are 6 s long from sequence 120, so the first tag, before seg121, sits at 6 s
     * and the second, before seg122, at 12 s.
     */
    private val livePlaylist = """
        #EXTM3U
        #EXT-X-VERSION:3
        #EXT-X-TARGETDURATION:6
        #EXT-X-MEDIA-SEQUENCE:120
        #EXT-X-PROGRAM-DATE-TIME:2024-05-01T12:00:00.000Z
        #EXTINF:6.0,
        seg120.ts
        #EXT-X-SCTE35:CUE="$networkEnd",ID="net-end",TYPE=0x51
        #EXTINF:6.0,
        seg121.ts
        #EXT-X-SCTE35:CUE="$contentId",ID="content-id",TYPE=0x01
        #EXTINF:6.0,
        seg122.ts
    """.trimIndent()

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun aNetworkEndStartsItsSpliceAndATypeBelowTheProgramRangeIsAWarning() {
        ReStore.store.dispatch(PlayerVarsUpdatedAction(PlayerVars().apply { daiType = DAIType.NATIONAL }))
        // The bus may deliver on another thread while the test thread reads, so the list is
        // synchronized.
        val warnings = Collections.synchronizedList(mutableListOf<String>())
        val watching = OutboundBus.outboundBus.observe(PlayerWarningEvent::class.java, this)
            .subscribe { warnings += it.warning }
        val interceptor = HlsPlaylistInterceptor(JsonConverter.Builder().build())
        interceptor.interceptManifest(livePlaylist.byteInputStream())
        // The tracker takes the parsed messages before the playhead moves.
        waitFor { ReStore.store.state.manifestState?.splices?.isNotEmpty() == true }
        // The tracker is created only after the splices are in the store, so its incoming list can
        // fill before any playhead update.
        val tracker = SCTETracker(JsonConverter.Builder().build())
        waitFor { tracker.incomingSpliceList.isNotEmpty() }

        // The playhead reaches the first message, then the second.
        playUntil(6_000) { ReStore.store.state.manifestState?.splice != null }
        // The cast fails the test if the started splice's first descriptor is not a segmentation
        // descriptor.
        val started = ReStore.store.state.manifestState?.splice?.firstDescriptor() as SpliceDescriptor.Segmentation
        assertEquals(SegmentationType.NetworkEnd, started.segmentationType)

        // Moving toward 12 s reaches the content-identification message, and the loop ends when
        // its warning arrives.
        playUntil(12_000) { warnings.isNotEmpty() }
        tracker.dispose()
        interceptor.dispose()
        watching.dispose()
        assertTrue(warnings.toString(), warnings.any { "ContentIdentification" in it })
        // The out-of-range message did not become the started splice.
        val last = ReStore.store.state.manifestState?.splice?.firstDescriptor() as SpliceDescriptor.Segmentation
        assertEquals(SegmentationType.NetworkEnd, last.segmentationType)
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 30 s; on timeout the loop ends and the later assertions fail.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // The playhead nears the message in small steps within the tracker's half-second window (the
    // store passes on only changed states).
    private fun playUntil(ms: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        var step = 0L
        while (!done() && System.currentTimeMillis() < deadline) {
            // For ms = 6000 the times go 5550, 5555, … up to 5995, then wrap back to 5550 after 90
            // steps. Each time differs from the one before, so every update is a changed state.
            ReStore.store.dispatch(CurrentTimeUpdatedAction(MilliSeconds(ms - 450 + step++ % 90 * 5)))
            // Each step waits 50 ms and idles the looper, giving the tracker time to react before
            // the next time is sent.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
