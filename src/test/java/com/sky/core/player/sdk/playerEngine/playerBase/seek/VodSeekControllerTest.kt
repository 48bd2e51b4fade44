/*
 * Tests the VOD seek controller with a proxy engine that records seekTo calls and a listener that
 * records its callbacks as strings. The seek helper calls seekWithAdBreaks with a content
 * position, in-stream breaks placed at stream times, and a 0–200 s seekable range, and it checks
 * that SEEKING was reported exactly once. The tests then compare the recorded engine seeks, which
 * are in stream time with the accurate flag, and what the listener heard. The last test feeds seek
 * events through handleSeekEvent after a seek, which turns the stream position back into content
 * time for the listeners.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.seek

import app.player.session.PlayerStateList
import com.comcast.helio.api.HelioVideoEngine
import com.comcast.helio.subscription.HelioEventTime
import com.comcast.helio.subscription.SeekEvent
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
import com.sky.core.player.sdk.common.PlayerState
import com.sky.core.player.sdk.playerEngine.playerBase.PlayerEngineItemListener
import com.sky.core.player.sdk.time.SeekableTimeRange
import java.lang.reflect.Proxy
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * Seeking in a VOD stream with stitched (in-stream) ad breaks, through the SDK's seek controller:
 * a 10 s pre-roll and a 30 s mid-roll at content time 60 s (stream time 70 s).
 */
class VodSeekControllerTest {

    /**
     * Each entry is the position and second argument of one engine seekTo call, in call order.
     */
    private val seeks = mutableListOf<Pair<Long, Boolean?>>()
    /**
     * A dynamic proxy implements HelioVideoEngine; it returns null for every method and records
     * only seekTo's first two arguments.
     */
    private val engine = Proxy.newProxyInstance(
        HelioVideoEngine::class.java.classLoader, arrayOf(HelioVideoEngine::class.java),
    ) { _, method, args ->
        if (method.name == "seekTo") seeks += (args[0] as Long) to (args[1] as Boolean?)
        null
    } as HelioVideoEngine

    /**
     * Listener callbacks recorded as "state …", "seekStarted <duration> <position>" and "didSeek
     * <timestamp>", in the order they arrive.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : PlayerEngineItemListener {
        override fun playbackStateChanged(state: PlayerState) { heard += "state $state" }
        override fun playbackSeekStarted(durationMS: Long, positionMS: Long) { heard += "seekStarted $durationMS $positionMS" }
        override fun playerDidSeek(timestampUtc: Long) { heard += "didSeek $timestampUtc" }
    }

    /**
     * The controller is given a DI container whose only binding is a singleton queue of (Long,
     * Boolean) pairs.
     */
    private val controller = VodSeekControllerImpl(DI {
        bind<Queue<Pair<Long, Boolean>>>() with singleton { ConcurrentLinkedQueue() }
    })

    /**
     * Builds a one-ad SSAI break whose startTime is a stream time, not a content time; watched
     * sets the status of that one ad.
     */
    private fun adBreak(id: String, streamStart: Long, duration: Long, type: AdPositionType, watched: Boolean) =
        AdBreakData.Original(
            identifier = id,
            ads = listOf(
                AdData(
                    name = id, identifier = "$id-ad", advertiser = null, duration = duration,
                    status = if (watched) AdStatus.Watched else AdStatus.Unwatched,
                    positionWithinAdBreak = AdPosition(0, 1, AdPositionType.PreRoll),
                ),
            ),
            totalDuration = duration,
            positionWithinStream = AdPosition(0, 1, type),
            playerType = AdPlayerType.Main,
            streamType = AdStreamType.InStream,
            startTime = streamStart,
            eventSource = AdOrigin(AdType.SSAI, AdSource.MediaTailor),
        )

    /**
     * pre covers stream 0–10 s and is always watched. mid starts at stream 70 s, which is content
     * 60 s because pre's 10 s comes first, and it ends at stream 100 s.
     */
    private fun breaks(midRollWatched: Boolean) = listOf(
        adBreak("pre", 0, 10_000, AdPositionType.PreRoll, watched = true),
        adBreak("mid", 70_000, 30_000, AdPositionType.MidRoll, watched = midRollWatched),
    )

    private fun seek(contentPosition: Long, adBreaks: List<AdBreakData>) {
        val states = mutableListOf<PlayerState>()
        // Each call uses accurate seeking and the same 0–200 s seekable range; only the position
        // and the breaks vary.
        controller.seekWithAdBreaks(
            engine = engine,
            seekPosition = contentPosition,
            accurate = true,
            adBreaks = adBreaks,
            currentSeekableTimeRange = SeekableTimeRange(0, 200_000),
            lastKnownPlayStateCallback = { states += it },
            eventConsumer = listOf(listener),
        )
        // States reported through lastKnownPlayStateCallback during the seek call must be SEEKING
        // alone.
        assertEquals(listOf(PlayerState.SEEKING), states)
    }

    @Test
    fun aContentPositionIsSoughtAtItsStreamTimeAfterTheBreaksBeforeIt() {
        // Content 90 s lies after both breaks, so the stream target is 90 + 10 + 30 = 130 s.
        seek(90_000, breaks(midRollWatched = false))

        assertEquals(listOf(130_000L to true), seeks)
        // seekingToInMillis holds the stream target until the seek is processed.
        assertEquals(130_000L, controller.seekingToInMillis)
        // The seek call itself only reports the state change; the seek callbacks come from later
        // seek events.
        assertEquals(listOf("state SEEKING"), heard)
    }

    @Test
    fun aSeekLandingJustBeforeAWatchedBreakGoesPastIt() {
        // Content 59.5 s maps to stream 69.5 s, half a second before mid at 70 s; the same seek is
        // made once with mid unwatched and once with it watched.
        seek(59_500, breaks(midRollWatched = false))
        seek(59_500, breaks(midRollWatched = true))

        // Unwatched: the break plays (stream 69.5 s); watched: just past its end.
        assertEquals(listOf(69_500L to true, 101_050L to true), seeks)
    }

    @Test
    fun theSeekEventsTellTheListenersTheContentPosition() {
        // mid is watched here, and the seek goes to content 75 s, which is stream 75 + 10 + 30 =
        // 115 s, the position carried by each event.
        val adBreaks = breaks(midRollWatched = true)
        fun event(state: SeekEvent.State) = SeekEvent(state, HelioEventTime(0, 0, 115_000, 0))
        seek(75_000, adBreaks)
        // What the seek call reported is cleared, so only the callbacks from the seek events are
        // compared.
        heard.clear()
        val resets = mutableListOf<Unit>()

        // STARTED gives playbackSeekStarted and PROCESSED gives playerDidSeek; both events go
        // through the same call with the same breaks.
        for (state in listOf(SeekEvent.State.STARTED, SeekEvent.State.PROCESSED)) {
            controller.handleSeekEvent(
                seekEvent = event(state),
                stateHistory = PlayerStateList(),
                state = PlayerState.SEEKING,
                adBreaks = adBreaks,
                eventConsumer = listOf(listener),
                lastKnownPlayheadReset = { resets += Unit },
                lastKnownPlayStateCallback = {},
                fireAdhocListenersAction = {},
            )
        }

        // Stream 115 s less the 40 s of breaks before it.
        assertEquals(listOf("seekStarted 75000 115000", "didSeek 75000"), heard)
        // Only one of the two events resets the last known playhead.
        assertEquals(1, resets.size)
        // After PROCESSED the pending stream target is cleared.
        assertNull(controller.seekingToInMillis)
    }
}
