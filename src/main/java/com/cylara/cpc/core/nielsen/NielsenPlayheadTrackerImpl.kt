package com.cylara.cpc.core.nielsen

import android.os.Handler
import android.os.Looper
import app.logging.Log2

/**
 * This is a class responsible for pinging the playhead position in 1 second intervals enabling
 * continuous and reliable measurement
 *
 * While the media player is buffering or the position is -1, no position is reported, but the
 * 1 second interval keeps running
 */
class NielsenPlayheadTrackerImpl(
    private val nielsenTracking: NielsenTracking,
    private val getPlayerPlayheadPosition: () -> Long,
    private val isPlayerBuffering: () -> Boolean,
) : NielsenPlayheadTracker {

    /**
     * Posting to the main looper keeps every tick on one thread with the tracker's state.
     */
    val handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    override fun start() {
        Log2.debug("NielsenPlayheadTracker", "[start] #nielsen; no args")

        // in case a previous call to start is still running, remove the tracker and start a new one
        runnable?.let(handler::removeCallbacks)

        // Reschedules itself every second for as long as runnable is set, even when buffering or a
        // -1 position skips the report.
        val task = Runnable {
            val playerPlayheadPosition = getPlayerPlayheadPosition()
            if (!isPlayerBuffering() && playerPlayheadPosition != -1L) {
                nielsenTracking.playheadPosition(playerPlayheadPosition)
            }
            // Reads the field rather than this task, so a newer start() chains its own task and
            // stop() can cancel the loop.
            runnable?.let {
                handler.postDelayed(it, 1000L)
            }
        }
        handler.post(task)
        runnable = task
    }

    /**
     * Only removes pending posts; runnable stays set, so a task already running reposts once more.
     */
    override fun stop() {
        Log2.debug("NielsenPlayheadTracker", "[stop] #nielsen; no args")
        runnable?.let {
            handler.removeCallbacks(it)
            Log2.verbose("NielsenPlayheadTracker", "[stop] #nielsen; callbacks are removed")
        }
    }
}
