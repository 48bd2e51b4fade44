/*
 * Builds a SessionStateMachine from recording fakes and drives it by calling event methods on
 * whatever currentState is, so each call both acts and may replace the state. The addon manager is
 * a dynamic proxy that logs every call's name and arguments, the listener keeps statuses and
 * errors, and each lambda appends its own name, so a test reads back in order what the machine
 * did. Unconfined dispatchers let coroutine work start at once on the test thread, while the
 * buffering timer runs on the Robolectric main looper and waits until the test advances it.
 */
package app.player.states

import android.app.Application
import android.os.Looper
import app.player.session.PlaybackStatus
import com.sky.core.player.addon.common.error.CommonPlayerError
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.exception.PlayerError
import com.sky.core.player.sdk.log.NoOpVideoStartupTimer
import com.sky.core.player.sdk.sessionController.BufferingTimer
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.util.ThreadScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The session state machine a playback session rests on: the way from waiting for content to
 * playing, an error ending the session, and the buffering timeout while rebuffering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the machine needs only a main looper
class SessionStateMachineTest {

    private val addonCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A null from the handler works only for reference or void returns. Methods returning boolean,
     * int or long get false or 0 so the proxy does not throw when the value is unboxed.
     */
    private val addonManager = Proxy.newProxyInstance(
        AddonManager::class.java.classLoader, arrayOf(AddonManager::class.java),
    ) { _, method, args ->
        addonCalls += method.name to (args?.toList() ?: emptyList())
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            else -> null
        }
    } as AddonManager

    private val statuses = mutableListOf<PlaybackStatus>()
    private val errors = mutableListOf<PlayerError>()
    private val listener = object : SessionEventListener {
        override fun sessionStatusChanged(status: PlaybackStatus) { statuses += status }
        override fun playbackError(error: PlayerError) { errors += error }
    }
    private val expired = mutableListOf<Long>()
    private val lambdas = mutableListOf<String>()

    /**
     * The timer defaults to null, so only the rebuffering test has a timeout. The fixed 42 000
     * from the position lambda is what the playing test expects as the state code.
     */
    private fun machine(timer: BufferingTimer? = null) = SessionStateMachine(
        sessionListener = listener,
        threadScope = ThreadScope(Dispatchers.Unconfined, Dispatchers.Unconfined),
        bufferingTimer = timer,
        bufferingTimerListener = object : BufferingTimer.Listener {
            override fun onTimerExpired(elapsedMs: Long, timerId: String) { expired += elapsedMs }
        },
        setMidstreamBookmarkLambda = { lambdas += "midstreamBookmark" },
        addonManager = addonManager,
        vstTimer = NoOpVideoStartupTimer(),
        clearSessionLambda = { lambdas += "clearSession" },
        setEndOfStreamBookmarkLambda = { lambdas += "endOfStreamBookmark" },
        timelineCurrentPositionLambda = { 42_000 },
        bufferingAfterRetryLambda = {},
        handleLivePrerollItemErrorLambda = {},
        startCdnCappingService = { lambdas += "cdnCapping" },
    )

    /**
     * Leaves the machine in PlayingState with LOADING already in statuses, which is why the error
     * test expects LOADING before ERRORED.
     */
    private fun playing(timer: BufferingTimer? = null) = machine(timer).apply {
        startSession()
        currentState.onResume()
        currentState.onSeek()
    }

    @Test
    fun contentLoadsThenPlaysAndAStartWhilePlayingIsOnlyLogged() {
        val machine = machine()
        machine.startSession()
        assertTrue(machine.currentState is WaitingForContentState)

        machine.currentState.onResume()
        assertTrue(machine.currentState is LoadingState)
        assertEquals(listOf(PlaybackStatus.LOADING), statuses)

        machine.currentState.onSeek()
        assertTrue(machine.currentState is PlayingState)
        // Entering playback writes the midstream bookmark and then starts CDN capping, in that
        // order.
        assertEquals(listOf("midstreamBookmark", "cdnCapping"), lambdas)
        assertEquals(
            listOf("nativePlayerIsBuffering", "onSessionVideoStartUpTimeGathered", "nativePlayerWillPlay"),
            addonCalls.map { it.first },
        )
        assertEquals(42_000, machine.currentState.stateCode)

        machine.currentState.onStart()
        assertTrue(machine.currentState is PlayingState)
    }

    @Test
    fun anErrorWhilePlayingEndsTheSessionAndTellsTheAddonsAndTheListener() {
        val machine = playing()
        // Only the calls caused by the error are compared below; statuses and errors are kept.
        lambdas.clear()
        addonCalls.clear()
        val error = PlayerError("OVP_00014", "Playback failed")

        machine.currentState.onError(error)

        assertTrue(machine.currentState is ErroredState)
        assertEquals(listOf(PlaybackStatus.LOADING, PlaybackStatus.ERRORED), statuses)
        assertEquals(listOf(error), errors)
        assertEquals(listOf("endOfStreamBookmark", "clearSession"), lambdas)
        assertEquals(
            listOf("nativePlayerDidError", "nativePlayerWillStop", "onSessionErrored"),
            addonCalls.map { it.first },
        )
        // The addons get the error as a CommonPlayerError whose code is the PlayerError's code.
        assertEquals("OVP_00014", (addonCalls[0].second.single() as CommonPlayerError).code)

        // Errored is terminal: later events are only logged.
        val errored = machine.currentState
        machine.currentState.onResume()
        machine.currentState.onSeek()
        // The same instance, so the later events built no new state.
        assertSame(errored, machine.currentState)
    }

    @Test
    fun rebufferingLongerThanTheTimeoutExpiresUnlessPlaybackComesBack() {
        val looper = shadowOf(Looper.getMainLooper())
        val machine = playing(BufferingTimer(30_000))

        machine.currentState.onRetry()
        assertTrue(machine.currentState is RebufferingState)
        // Playback comes back before any looper time passes, so even 60 000 ms, twice the timeout,
        // fires nothing.
        machine.currentState.onSeek() // buffered again in time
        assertTrue(machine.currentState is PlayingState)
        looper.idleFor(Duration.ofMillis(60_000))
        assertTrue(expired.isEmpty())

        machine.currentState.onRetry()
        looper.idleFor(Duration.ofMillis(29_000))
        assertTrue(expired.isEmpty())
        // 29 000 plus 1 000 reaches the 30 000 ms timeout, so the timer fires once and reports 30
        // 000 ms elapsed.
        looper.idleFor(Duration.ofMillis(1_000))
        assertEquals(listOf(30_000L), expired)
    }
}
