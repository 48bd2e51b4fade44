/*
 * Measures how long an ad has actually played, in seconds, by subtracting paused time from the
 * time since start. start records a start time and clears the pause state, pausing at once if
 * playback is buffering. pause and resume work only while started: pause opens an interval and
 * resume adds its length to a running total. stop clears everything. A zero in any time field
 * means unset, so a pause is in progress exactly when inactiveStartTime is nonzero.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.bionic.ads.AdsTimer
import logging.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class AdsTimerImpl(
    private val nowInMillis: () -> Long,
    private val isBuffering: () -> Boolean
) : AdsTimer {

    private val started = AtomicBoolean(false)
    private val startTime = AtomicLong(0L)
    private val inactiveStartTime = AtomicLong(0L)
    private val inactiveTotalTime = AtomicLong(0L)

    /**
     * Returns zero for an unset (zero) start time, so a missing pause adds nothing to the paused
     * duration.
     */
    private fun elapsedTime(startTimeInMillis: Long): Long {
        return if (startTimeInMillis != 0L) nowInMillis() - startTimeInMillis else 0L
    }

    // Total paused time, including a pause that is still ongoing
    private val inactiveDuration: Long
        get() = inactiveTotalTime.get() + elapsedTime(inactiveStartTime.get())

    override fun pause() {
        if (!started.get()) {
            Log.trace(TAG, "[pause] #ads; rejected (not started)")
            return
        }
        // A second pause while one is already open is ignored, which keeps the earlier start time
        // so no paused time is lost.
        if (inactiveStartTime.get() != 0L) {
            Log.trace(TAG, "[pause] #ads; rejected (has startTimeInactive)")
            return
        }
        val nowInMillis = nowInMillis()
        Log.verbose(TAG, "[pause] #ads; nowInMillis: %s", nowInMillis)
        inactiveStartTime.set(nowInMillis)
    }

    override fun resume() {
        if (!started.get()) {
            Log.trace(TAG, "[resume] #ads; rejected (not started)")
            return
        }
        if (inactiveStartTime.get() == 0L) {
            Log.trace(TAG, "[resume] #ads; rejected (no startTimeInactive)")
            return
        }
        val inactiveTimeElapsed = nowInMillis() - inactiveStartTime.get()
        val totalInactiveTime = inactiveTotalTime.get() + inactiveTimeElapsed
        Log.verbose(
            TAG, "[resume] #ads; inactiveTimeElapsed: %s, totalInactiveTime: %s",
            inactiveTimeElapsed / 1000f, totalInactiveTime / 1000f
        )
        inactiveTotalTime.set(totalInactiveTime)
        inactiveStartTime.set(0L)
    }

    override fun start(timeInfo: TimeInfo) {
        // compareAndSet lets only one of several concurrent start calls reset the state.
        if (started.compareAndSet(false, true)) {
            val paused = isBuffering()
            Log.verbose(TAG, "[start] #ads; isBuffering: %s", paused)
            startTime.set(timeInfo.currentPlayheadTimeInMs)
            inactiveStartTime.set(0L)
            inactiveTotalTime.set(0L)
            // started is already true at this point, so pause() passes its check, and buffering at
            // start is not counted as play time.
            if (paused) {
                pause()
            }
        } else {
            Log.trace(TAG, "[start] #ads; rejected (already started): %s", timeInfo)
        }
    }

    override fun stop() {
        if (started.compareAndSet(true, false)) {
            Log.verbose(TAG, "[stop] #ads; no args")
            startTime.set(0L)
            inactiveStartTime.set(0L)
            inactiveTotalTime.set(0L)
        } else {
            Log.trace(TAG, "[stop] #ads; rejected (not started)")
        }
    }

    override val secondsElapsed: Float
        get() {
            // Example: start at 1000, pause at 3000, resume at 5000, read at 8000 gives (8000 -
            // 1000 - 2000) / 1000 = 5.0 seconds.
            return (nowInMillis() - startTime.get() - inactiveDuration).toFloat() / 1000f
        }

}

private const val TAG = "AdsTimer"
