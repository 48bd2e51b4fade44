/*
 * Feeds VideoStartupTimerImpl a fixed timeline of session, OVP, monitoring and DRM events, flushes
 * it, and reads back the totals by group and the text output. Without prefetch, the session runs
 * from 0 to 2000 ms with a pause from 500 to 800, so its total is 2000 − 300 = 1700 ms. OVP, from
 * 100 to 400, takes 300 ms and DRM, from 900 to 1000, takes 100 ms, which are 75% and 25% of their
 * 400 ms together.
 */
package com.sky.core.player.sdk.log

import app.player.session.SessionStartupStage
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * The video startup time a session reports: the session's span less the time monitoring was
 * paused, with each stage's share of the stages' time; a stage that was prefetched counts none.
 */
@RunWith(RobolectricTestRunner::class)
class VideoStartupTimerImplTest {

    /**
     * The timer looks up its coroutine scope by this tag, and Unconfined runs that scope's work on
     * the calling thread.
     */
    private val timer = VideoStartupTimerImpl(DI {
        bind<CoroutineScope>(tag = "ASYNC_COROUTINE_SCOPE") with instance(CoroutineScope(Dispatchers.Unconfined))
    })

    /**
     * Stamps the event with the given time, then logs it.
     */
    private fun VideoStartupTimerImpl.log(event: Event, atMs: Long) = log(event.apply { timestamp = atMs })

    private fun startUp(prefetched: List<SessionStartupStage>) = timer.apply {
        setPrefetchEvents(LinkedList(prefetched))
        log(Event.Session(SessionEventType.Started), 0)
        log(Event.OVP(RequestEventType.Requesting), 100)
        log(Event.OVP(RequestEventType.Responded), 400)
        log(Event.Monitoring(MonitoringEventType.Paused), 500)
        log(Event.Monitoring(MonitoringEventType.Resumed), 800)
        log(Event.DRM(RequestEventType.Requesting), 900)
        log(Event.DRM(RequestEventType.Responded), 1000)
        log(Event.Session(SessionEventType.Playing), 2000)
        // flush closes the timeline so that vstTotals and vstOutput can be read.
        flush()
    }

    @Test
    fun theStartupTimeLeavesOutTheTimeMonitoringWasPaused() {
        val totals = startUp(prefetched = emptyList()).vstTotals.associate { it.group to it.duration }
        assertEquals(1700L, totals["Total VST"])
        assertEquals(300L, totals["Not monitoring"])
        assertEquals(300L, totals["OVP"])
        assertEquals(100L, totals["DRM"])
        assertTrue(timer.vstOutput!!, timer.vstOutput!!.contains("OVP : 00:00:00.300 - 75%\nDRM : 00:00:00.100 - 25%"))
    }

    @Test
    fun aPrefetchedPlayoutRequestCountsNoTime() {
        // With the playout request prefetched, OVP counts 0 ms and DRM's 100 ms becomes 100% of
        // the stages.
        val output = startUp(prefetched = listOf(SessionStartupStage.MakingPlayoutRequest)).vstOutput!!
        assertTrue(output, output.contains("OVP : 00:00:00.000 - 0%\nDRM : 00:00:00.100 - 100%"))
    }
}
