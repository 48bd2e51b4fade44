/*
 * Drives the container's PlayerCallbackListener through StallDetector and StallListenerImpl to
 * check how a persisting stall escalates. The expected sequence is stall events, then one restart,
 * then a fatal error that releases the player, ends playback and marks the store as fatally
 * errored. Outbound bus events of three types are collected into one list, and the restart and
 * release callbacks are counted.
 */
package com.solroria.main.player

import android.os.Looper
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerStatus
import com.solroria.adinsertion.components.StallDetector
import com.solroria.adinsertion.exoplayer.callbacks.StallListenerImpl
import com.solroria.common.time.Seconds
import com.solroria.main.OutboundBus
import com.solroria.main.di.AdInsertionApplication
import com.solroria.main.events.PlayBackErrorEvent
import com.solroria.main.events.PlaybackStateChangedEvent
import com.solroria.main.events.StalledEvent
import com.solroria.main.redux.ReStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReCallbackListenerTest {

    @Test
    fun aStallThatOutlastsItsRestartIsAFatalStallThatEndsPlayback() {
        ReStore.disposeStore()
        val listener: PlayerCallbackListener =
            AdInsertionApplication(RuntimeEnvironment.getApplication()).kodein.direct.instance("PLAYER_CALLBACK_LISTENER")
        val events = mutableListOf<Any>()
        val watching = listOf(StalledEvent::class.java, PlayBackErrorEvent::class.java, PlaybackStateChangedEvent::class.java)
            .map { type -> OutboundBus.outboundBus.observe(type, this).subscribe { events += it!! } }
        var restarts = 0
        var released = 0
        // Two still polls in a row ask for a restart; one restart is allowed before the stall is fatal.
        val detector = StallDetector(
            StallListenerImpl(listener, CoroutineScope(Dispatchers.Main), { restarts++ }, { released++ }),
            maxStallCount = 2, maxFatalErrorRetries = 1)

        // Every poll reports the same Seconds(5) position, so the playhead never moves between
        // checks.
        repeat(5) {
            detector.checkForStall(Seconds(5))
            // StallListenerImpl runs on Dispatchers.Main, which under Robolectric is the main
            // looper, so the looper is idled after each poll.
            shadowOf(Looper.getMainLooper()).idle()
        }
        watching.forEach { it.dispose() }

        assertEquals(1, restarts)
        assertEquals(1, released)
        // Four of the five polls produce a StalledEvent.
        assertEquals(4, events.count { it is StalledEvent })
        assertEquals("Player error: STALL", events.filterIsInstance<PlayBackErrorEvent>().single().error)
        assertEquals(PlaybackStateChangedEvent.ENDED, events.filterIsInstance<PlaybackStateChangedEvent>().single().playerState)
        // The store's player status also ends as FATALLY_ERRORED, not just the outbound events.
        assertTrue(ReStore.store.state.playerState?.status is PlayerStatus.FATALLY_ERRORED)
    }
}
