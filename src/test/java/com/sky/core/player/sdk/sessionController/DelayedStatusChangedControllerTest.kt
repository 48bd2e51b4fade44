/*
 * Tests DelayedStatusChangedController, which forwards session statuses to a wrapped listener,
 * with the rebuffering delay set in the session options. The tests feed it ad break data, status
 * changes, onAdEnded and playhead times, in varying orders, then check which statuses reached the
 * listener and whether a rebuffering delay is active. Whether the ad break data arrives before or
 * after PLAYING decides if a REBUFFERING after an ad is held back.
 */
package com.sky.core.player.sdk.sessionController

import app.player.session.PlaybackStatus
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.ads.AdOrigin
import com.sky.core.player.addon.common.ads.AdPlayerType
import com.sky.core.player.addon.common.ads.AdSource
import com.sky.core.player.addon.common.ads.AdStatus
import com.sky.core.player.addon.common.ads.AdStreamType
import com.sky.core.player.addon.common.ads.AdType
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.util.ThreadScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The session's REBUFFERING status after ads: held back for the configured delay until playback moves
 * on, and only when the session had ad breaks before it started playing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DelayedStatusChangedControllerTest {

    /**
     * Statuses the controller passed on to its listener, in order.
     */
    private val statuses = mutableListOf<PlaybackStatus>()
    /**
     * The 60 s delay is far longer than either test runs, so any held status seen here was dropped
     * or released by a call, not by the timer.
     */
    private val controller = DelayedStatusChangedController(
        object : SessionEventListener {
            override fun sessionStatusChanged(status: PlaybackStatus) { statuses += status }
        },
        SessionOptions(livePrerollBufferingEventDelayMs = 60_000L),
        ThreadScope(Dispatchers.Unconfined, Dispatchers.Default),
    )

    /**
     * A watched 10 s ad and the break that holds only it; the same pair is used for the break data
     * and for onAdEnded.
     */
    private val ad = AdData(name = null, identifier = "ad", advertiser = null, duration = 10_000, status = AdStatus.Watched, positionWithinAdBreak = null)
    private val adBreak = AdBreakData.Original(
        identifier = "break", ads = listOf(ad), totalDuration = 10_000, positionWithinStream = null,
        playerType = AdPlayerType.Main, streamType = AdStreamType.Separate, startTime = 0,
        eventSource = AdOrigin(AdType.CSAI, AdSource.VAM),
    )

    @Test
    fun rebufferingAfterAnAdIsHeldUntilPlaybackMovesOn() {
        // The break data arrives before the session first reports PLAYING, which is what makes the
        // later REBUFFERING subject to the delay.
        controller.onAdBreakDataReceived(listOf(adBreak))
        controller.sessionStatusChanged(PlaybackStatus.PLAYING)
        controller.onAdEnded(ad, adBreak)

        // The REBUFFERING right after the ad ended is held back rather than forwarded, and the
        // delay becomes active.
        controller.sessionStatusChanged(PlaybackStatus.REBUFFERING)
        assertTrue(controller.isRebufferingDelayActive())
        // playing again within the delay: the held REBUFFERING is dropped
        controller.sessionStatusChanged(PlaybackStatus.PLAYING)
        assertFalse(controller.isRebufferingDelayActive())
        // Only the first PLAYING went out; the repeated PLAYING is not forwarded again, and the
        // held REBUFFERING never is.
        assertEquals(listOf(PlaybackStatus.PLAYING), statuses)

        // once the playhead has moved past the one seen when the delay was armed, REBUFFERING goes out at once
        controller.playbackCurrentTimeChanged(1_000)
        controller.playbackCurrentTimeChanged(2_000)
        controller.sessionStatusChanged(PlaybackStatus.REBUFFERING)
        // No delay is armed this time, and the listener gets REBUFFERING straight after the
        // earlier PLAYING.
        assertFalse(controller.isRebufferingDelayActive())
        assertEquals(listOf(PlaybackStatus.PLAYING, PlaybackStatus.REBUFFERING), statuses)
    }

    @Test
    fun withoutAdBreaksBeforePlaybackNothingIsDelayed() {
        // PLAYING comes before any break data, so the later ad and REBUFFERING go straight
        // through.
        controller.sessionStatusChanged(PlaybackStatus.PLAYING)
        controller.onAdBreakDataReceived(listOf(adBreak))
        controller.onAdEnded(ad, adBreak)
        controller.sessionStatusChanged(PlaybackStatus.REBUFFERING)
        assertFalse(controller.isRebufferingDelayActive())
        assertEquals(listOf(PlaybackStatus.PLAYING, PlaybackStatus.REBUFFERING), statuses)
    }
}
