/*
 * Checks what HlsPlaylistInterceptor writes to the store from a live media playlist: ad cues (a
 * preroll plus one per SCTE-35 tag), live status, total duration, entry index and the splice list.
 * Each test sets the national DAI type, hands the playlist to interceptManifest, and then polls
 * store state while idling the Robolectric main looper. It disposes the interceptor before
 * asserting.
 */
package com.solroria.main.parser

import android.os.Looper
import com.solroria.common.json.JsonConverter
import com.solroria.common.models.DAIType
import com.solroria.common.models.PlayerVars
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.PlayerVarsUpdatedAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HlsPlaylistInterceptorTest {

    // A time_signal with one segmentation descriptor: provider placement opportunity start
    // (type 0x34), 307 s long.
    private val cue = "/DA0AAAAAAAA///wBQb+cr0AUAAeAhxDVUVJSAAAjn/PAAGlmbAICAAAAAAsoKGKNAIAmsnRfg=="

    /**
     * The playlist has three 6 s segments starting at media sequence 120, with the SCTE-35 tag
     * placed before seg121 and no EXT-X-ENDLIST tag.
     */
    private val livePlaylist = """
        #EXTM3U
        #EXT-X-VERSION:3
        #EXT-X-TARGETDURATION:6
        #EXT-X-MEDIA-SEQUENCE:120
        #EXT-X-PROGRAM-DATE-TIME:2024-05-01T12:00:00.000Z
        #EXTINF:6.0,
        seg120.ts
        #EXT-X-SCTE35:CUE="$cue",ID="break-1",TYPE=0x34
        #EXTINF:6.0,
        seg121.ts
        #EXTINF:6.0,
        seg122.ts
    """.trimIndent()

    @Before
    fun freshStore() = ReStore.disposeStore()

    @Test
    fun aMediaPlaylistGivesThePrerollAndItsScteBreakAsAdCues() {
        // Only national breaks are ad cues for a national ad insertion.
        ReStore.store.dispatch(PlayerVarsUpdatedAction(PlayerVars().apply { daiType = DAIType.NATIONAL }))
        val interceptor = HlsPlaylistInterceptor(JsonConverter.Builder().build())
        interceptor.interceptManifest(livePlaylist.byteInputStream())

        // The playlist is parsed off the main thread and the results dispatched on it.
        val deadline = System.currentTimeMillis() + 10_000
        while (ReStore.store.state.adState?.adCues.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        interceptor.dispose()

        val state = ReStore.store.state
        // Cues are sorted by index because the test does not rely on the order they reach the
        // store.
        val cues = state.adState?.adCues!!.sortedBy { it.index }
        assertEquals(listOf("preroll", "break-1"), cues.map { it.id })
        assertTrue(cues[0].preroll)
        val adBreak = cues[1]
        // The tag precedes the second segment, so its index is media sequence 120 + 1 = 121.
        assertEquals(121, adBreak.segmentIdx)
        assertEquals(307_000L, adBreak.duration.asMilliSeconds())
        // The break starts 6 s after the first segment's program date-time.
        assertEquals(6_000L, adBreak.timeRange.start.asMilliSeconds())
        // The end is the start plus the break length: 6 000 + 307 000 = 313 000 ms.
        assertEquals(313_000L, adBreak.timeRange.endInclusive.asMilliSeconds())

        assertTrue(state.playerState!!.isLive)
        // Three segments of 6 s each give 18 000 ms.
        assertEquals(18_000L, state.manifestState?.duration?.asMilliSeconds())
        // Three segments before the live edge.
        assertEquals(120, state.manifestState?.entryIdx)
    }

    @Test
    fun aRefreshedLivePlaylistKeepsOneMessagePerScteTag() {
        ReStore.store.dispatch(PlayerVarsUpdatedAction(PlayerVars().apply { daiType = DAIType.NATIONAL }))
        val interceptor = HlsPlaylistInterceptor(JsonConverter.Builder().build())
        interceptor.interceptManifest(livePlaylist.byteInputStream())
        // The first parse must land before the refresh is sent, so the refresh is handled as a
        // second playlist.
        waitFor { ReStore.store.state.manifestState?.duration?.asMilliSeconds() == 18_000L }

        // The refresh carries the same tag and one more segment.
        interceptor.interceptManifest("$livePlaylist\n#EXTINF:6.0,\nseg123.ts".byteInputStream())
        // The added segment raises the duration to 4 × 6 s = 24 000 ms, which shows that the
        // refresh has been parsed.
        waitFor { ReStore.store.state.manifestState?.duration?.asMilliSeconds() == 24_000L }
        // The short sleep and idle give any late dispatch from the refresh time to land before the
        // splice list is read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        interceptor.dispose()

        // The same tag ID seen in both playlists leaves exactly one splice.
        assertEquals(listOf("break-1"), ReStore.store.state.manifestState?.splices?.map { it.tag.scte35?.id })
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A final idle flushes work posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
