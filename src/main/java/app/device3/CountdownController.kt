/*
 * Wraps an Android CountDownTimer so subclasses can start, pause, resume and stop a countdown and
 * receive each one-second tick and the finish. Each tick stores the time left in remainingMs.
 * Every start builds a fresh timer from remaining, so a start after pause continues from the last
 * tick, while a start after stop uses the full timeoutMs. State checks turn repeated start, pause
 * or stop calls into no-ops.
 */
package app.device3

import android.os.CountDownTimer

abstract class CountdownController(
    private val timeoutMs: Long

) {
    private var timer: CountDownTimer? = null
    private var state: State = State.Stopped
    /**
     * -1 marks that no tick has been recorded since construction or since the last stop.
     */
    private var remainingMs: Long = REMAINING_KEY_NONE

    protected abstract fun onFinished()
    protected abstract fun onTick(millisUntilFinished: Long)

    val remaining: Long
        get() = if (hasRemaining) remainingMs else timeoutMs

    private fun createTimer(): CountDownTimer {
        return object : CountDownTimer(remaining, DELAY_TICK_ONE_SECOND) {
            override fun onFinish() {
                // stop runs first, so onFinished sees the Stopped state with remaining back at
                // timeoutMs.
                stop()
                this@CountdownController.onFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                CountdownController.updateRemaining(this@CountdownController, millisUntilFinished)
                this@CountdownController.onTick(millisUntilFinished)
            }
        }
    }

    private fun resetRemaining() {
        remainingMs = REMAINING_KEY_NONE
    }

    private val hasRemaining: Boolean
        get() = remainingMs != REMAINING_KEY_NONE

    fun pause() {
        if (state != State.Paused) {
            timer?.cancel()
            state = State.Paused
        }
    }

    fun resume() {
        // Does nothing until a tick has stored a value; for example, with timeoutMs 30000, a pause
        // after the tick at 20000 resumes with a new 20000 ms timer.
        if (hasRemaining) {
            start()
        }
    }

    fun start() {

        if (state != State.Started) {
            timer = createTimer().apply { start() }
            state = State.Started
        }
    }

    fun stop() {

        if (state != State.Stopped) {
            timer?.cancel()
            resetRemaining()
            state = State.Stopped
        }
    }

    sealed class State {
        data object Started : State()
        data object Stopped : State()
        data object Paused : State()
    }

    companion object {

        private const val REMAINING_KEY_NONE = -1L
        private const val DELAY_TICK_ONE_SECOND = 1000L

        private fun updateRemaining(

            controller: CountdownController,

            millis: Long
        ) {

            controller.remainingMs = millis
        }
    }
}
