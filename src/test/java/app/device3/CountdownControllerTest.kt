package app.device3

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The end card's countdown to the next episode: pause keeps the time left, resume goes on from it,
 * stop starts the next run from the full timeout, and the end fires once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the tested class needs only a main looper
class CountdownControllerTest {

    private class Recorder(timeoutMs: Long) : CountdownController(timeoutMs) {
        val ticks = mutableListOf<Long>()
        var finished = 0
        override fun onFinished() { finished++ }
        override fun onTick(millisUntilFinished: Long) { ticks += millisUntilFinished }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pauseKeepsTheTimeLeftAndResumeGoesOnFromIt() {
        val countdown = Recorder(10_000)
        countdown.resume() // nothing recorded yet: no timer
        advance(2_000)
        assertTrue(countdown.ticks.isEmpty())

        countdown.start()
        advance(3_000)
        val left = countdown.remaining
        assertTrue("left $left", left in 6_000..8_000)

        countdown.pause()
        val ticksWhilePaused = countdown.ticks.size
        advance(5_000)
        assertEquals(ticksWhilePaused, countdown.ticks.size)
        assertEquals(left, countdown.remaining)

        countdown.resume()
        advance(left + 1_000)
        assertEquals(1, countdown.finished)
    }

    @Test
    fun stopStartsTheNextRunFromTheFullTimeout() {
        val countdown = Recorder(5_000)
        countdown.start()
        advance(2_000)
        assertTrue(countdown.remaining < 5_000)

        countdown.stop()
        assertEquals(5_000, countdown.remaining)
        advance(10_000)
        assertEquals(0, countdown.finished)
    }

    @Test
    fun startAfterTheEndRunsAgainFromTheFullTimeout() {
        val countdown = Recorder(3_000)
        countdown.start()
        advance(4_000)
        assertEquals(1, countdown.finished)
        assertEquals(3_000, countdown.remaining)

        countdown.start()
        advance(4_000)
        assertEquals(2, countdown.finished)
    }
}
