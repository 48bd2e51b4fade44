package com.sky.core.player.sdk.sessionController

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.UUID

/**
 * Counts [timeoutMs] from [start] on the main looper and tells the listener when buffering has
 * lasted that long; [reset] and [stop] cancel the count.
 */
class BufferingTimer(private val timeoutMs: Long) {

    interface Listener {
        fun onTimerExpired(elapsedMs: Long, timerId: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val timerId = UUID.randomUUID().toString()
    private var expiry: Runnable? = null

    /** Starts the count anew. */
    fun start(listener: Listener) {
        reset()
        val startedAt = SystemClock.elapsedRealtime()
        val runnable = Runnable {
            expiry = null
            listener.onTimerExpired(SystemClock.elapsedRealtime() - startedAt, timerId)
        }
        expiry = runnable
        handler.postDelayed(runnable, timeoutMs)
    }

    fun reset() {
        expiry?.let { handler.removeCallbacks(it) }
        expiry = null
    }

    fun stop() = reset()
}
