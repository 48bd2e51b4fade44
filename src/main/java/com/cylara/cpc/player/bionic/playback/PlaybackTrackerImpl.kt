/*
 * Estimates the linear playhead position from elapsed time since the first rendered frame,
 * subtracting time spent inactive and, for a second value, time spent in ad breaks. Player and ad
 * callbacks hand their work to the scheduler and open or close timed intervals, each held as a
 * start timestamp plus a running total. An open interval's start is non-zero, and zero means none
 * is open. Once started, an Rx interval reads both positions on every step and passes them to each
 * listener. Stopping resets all timestamps and cancels the interval.
 */
package com.cylara.cpc.player.bionic.playback

import app.logging.Log2
import com.cylara.cpc.player.TimeInfo
import com.cylara.cpc.player.ads.AdPlaybackEvent
import com.cylara.cpc.player.ads.AdsPlaybackListener
import com.cylara.cpc.player.linear.LinearPlayerListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import tasks.TaskRunner
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * Tracks the linear playhead position based on a regular step interval. The playhead position accounts for time when the player is paused or interrupted with
 * ad breaks.
 *
 * ### About thread-safe structures
 *
 * All the time modifications are executed via [scheduler], and all the related structures are atomic when updated.
 *
 * @param scheduler - scheduler thread where the main timer is executed
 * @param stepInMillis  - time interval between each playhead callbacks in milliseconds
 */
class PlaybackTrackerImpl(
    private val scheduler: Scheduler = Schedulers.computation(),
    private val stepInMillis: Long = 1000L,
    private val listeners: List<PlaybackTracker.Listener>,
    private val now:  () -> Long
) : PlaybackTracker, LinearPlayerListener, AdsPlaybackListener {

    // region State
    private val playheadTickDisposable = AtomicReference<Disposable>()
    /**
     * Guards the start and stop lifecycle; compareAndSet in both makes repeated start or stop
     * calls no-ops.
     */
    private val started = AtomicBoolean(false)
    /**
     * Stored even before start, so that start can begin the session already inactive if buffering
     * is under way.
     */
    private val isBuffering = AtomicBoolean(false)
    /**
     * Millisecond timestamp of the first rendered frame; it is zero while stopped.
     */
    private val startTime = AtomicLong(0L)
    /**
     * Start of the currently open ad break, or zero when no break is open.
     */
    private val adStartTime = AtomicLong(0L)
    private val adTotalTime = AtomicLong(0L)
    /**
     * Start of the currently open inactive interval (paused or buffering), or zero when the player
     * is active.
     */
    private val inactiveStartTime = AtomicLong(0L)
    private val inactiveTotalTime = AtomicLong(0L)
    // endregion

    // region Helpers
    private fun cancelPlayheadTick() = Log2.verbose(TAG, "[cancelPlayheadTick] #playhead; no args").also {
        // Ends the interval subscription so that no further ticks are delivered after a stop.
        playheadTickDisposable.get()?.dispose()
    }

    /**
     * @return Time (in millis) difference between [now] and a specific time.
     */
    private fun elapsedTime(time: Long) = (if (time != 0L) now() - time else 0L)

    /**
     * @return Time (in millis) spent in ad breaks.
     */
    private val adDuration
        get() = (adTotalTime.get() + elapsedTime(adStartTime.get()))

    /**
     * @return Time (in millis) when the player wasn't playing.
     */
    private val inactiveDuration
        get() = (inactiveTotalTime.get() + elapsedTime(inactiveStartTime.get()))

    private fun notifyPlayheadTick(playheadPositionInMs: Long, playheadPositionNoAdsInMs: Long) {
        // Runs on the scheduler thread of the interval and calls the listeners in list order.
        Log2.verbose(TAG, "[notifyPlayheadTick] #playhead; playheadPositionInMs: %s, playheadPositionNoAdsInMs: %s", playheadPositionInMs, playheadPositionNoAdsInMs)
        listeners.forEach { listener ->
            listener.onPlayheadTick(playheadPositionInMs, playheadPositionNoAdsInMs)
        }
    }

    private fun pause(caller: String) {
        if (!started.get()) {
            Log2.trace(TAG, "[pause] #%s; #playhead; rejected (not started)", caller)
            return
        }

        // Only the first pause opens the interval. Buffering and not-playing share this single
        // interval, so overlapping causes are counted once.
        if (inactiveStartTime.get() != 0L) {
            Log2.trace(TAG, "[pause] #%s; #playhead; rejected (has startTimeInactive)", caller)
            return
        }

        val nowInMillis = now()

        Log2.verbose(TAG, "[pause] #%s; #playhead; nowInMillis: %s", caller, nowInMillis)

        inactiveStartTime.set(nowInMillis)
    }

    private fun resume(caller: String) {
        if (!started.get()) {
            Log2.trace(TAG, "[resume] #%s; #playhead; rejected (not started)", caller)
            return
        }

        if (inactiveStartTime.get() == 0L) {
            Log2.trace(TAG, "[resume] #%s; #playhead; rejected (no startTimeInactive)", caller)
            return
        }

        // For example, inactiveStartTime 20_000 and now 23_000 give paused 3_000, which is added
        // to the closed total.
        val paused = (now() - inactiveStartTime.get())
        val total = (inactiveTotalTime.get() + paused)

        Log2.verbose(
            TAG,
            "[resume] #%s; #playhead; inactiveTimeElapsed: %s, totalInactiveTime: %s",
            caller, (paused / 1000f),
            (total / 1000f)
        )

        inactiveTotalTime.set(total)
        // Zeroing the start closes the interval, so elapsedTime no longer adds open time to
        // inactiveDuration.
        inactiveStartTime.set(0L)
    }

    private fun schedulePlayheadTick() {
        Log2.verbose(TAG, "[schedulePlayheadTick] #playhead; no args")
        playheadTickDisposable.set(
            Observable.interval(0L, stepInMillis, TimeUnit.MILLISECONDS, scheduler).subscribe {
                notifyPlayheadTick(
                    playheadPositionInMs,
                    playheadPositionNoAdsInMs
                )
            }
        )
    }
    // endregion

    // region Lifecycle
    private fun start(caller: String, timeInfo: TimeInfo) {
        // Duplicate first-frame callbacks are ignored, so they cannot reset a running session.
        if (!started.compareAndSet(false, true)) {
            Log2.trace(TAG, "[start] #%s; #playhead; rejected (already started)", caller)
            return
        }

        val bufferingNow = isBuffering.get()
        // The start comes from timeInfo, while the positions subtract it from now(), so both are
        // read as the same millisecond clock.
        val nowInMillis = timeInfo.currentUnixTimeInMs

        Log2.verbose(TAG, "[start] #%s; #playhead; isBuffering: %s, nowInMs: %s", caller, bufferingNow, nowInMillis)

        startTime.set(nowInMillis)
        adStartTime.set(0L)
        adTotalTime.set(0L)
        inactiveStartTime.set(0L)
        inactiveTotalTime.set(0L)

        // If the player is already buffering, count it as inactive time from the start
        if (bufferingNow) {
            // This must follow the started flag and the resets; before them, pause would be
            // rejected or its timestamp cleared.
            pause("start")
        }

        // Scheduled last, so that the immediate first tick sees the fully reset state.
        schedulePlayheadTick()
    }

    private fun stop(caller: String) {
        if (!started.compareAndSet(true, false)) {
            Log2.trace(TAG, "[stop] #%s; #playhead; rejected (not started)", caller)
            return
        }

        Log2.verbose(TAG, "[stop] #%s; #playhead; no args", caller)

        // Clearing every value lets a later start begin from a clean session.
        startTime.set(0L)
        adStartTime.set(0L)
        adTotalTime.set(0L)
        inactiveStartTime.set(0L)
        inactiveTotalTime.set(0L)

        cancelPlayheadTick()
    }
    // endregion


    // region PlaybackTracker implementation
    override val playheadPositionInMs
        get() = (now() - startTime.get() - inactiveDuration)

    /**
     * Example: startTime 0, now 60_000, inactiveDuration 5_000 and adDuration 15_000 give
     * playheadPositionInMs 55_000 and this value 40_000.
     */
    override val playheadPositionNoAdsInMs
        get() = (now() - startTime.get() - inactiveDuration - adDuration)
    // endregion

    // region LinearPlayerListener implementation
    override fun onPlayerBufferingChanged(isBuffering: Boolean) {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onPlayerBufferingChanged] #playhead; isBuffering: %s", isBuffering)
            // Recorded even when the tracker is not started; pause and resume then reject the
            // call, but start reads this flag later.
            this.isBuffering.set(isBuffering)

            if (isBuffering) {
                pause("onPlayerBufferingChanged")
            } else {
                resume("onPlayerBufferingChanged")
            }
        }
    }

    override fun onPlayerPlayingChanged(isPlaying: Boolean) {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onPlayerPlayingChanged] #playhead; isPlaying: %s", isPlaying)
            // Playing closes the inactive interval and not playing opens it, mirroring the
            // buffering handler with the polarity reversed.
            if (isPlaying) {
                resume("onPlayerPlayingChanged")
            } else {
                pause("onPlayerPlayingChanged")
            }
        }
    }

    override fun onPlayerRenderedFirstFrame(timeInfo: TimeInfo) {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onPlayerRenderedFirstFrame] #playhead; timeInfo: %s", timeInfo)
            // Playback timing begins only at the first rendered frame, not when the player is
            // created.
            start("onPlayerRenderedFirstFrame", timeInfo)
        }
    }

    override fun onPlayerStop() {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onPlayerStop] #playhead; no args")
            // Stops ticking and clears all timing state.
            stop("onPlayerStop")
        }
    }
    // endregion

    // region AdsPlaybackListener implementation
    override fun onAdBreakEnd(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onAdBreakEnd] #playhead; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)

            if (!started.get()) {
                Log2.trace(TAG, "[onAdBreakEnd] #playhead; rejected (not started)")
                return@run
            }

            // An end without a matching start is ignored, leaving adTotalTime unchanged.
            if (adStartTime.get() == 0L) {
                Log2.trace(TAG, "[onAdBreakEnd] #playhead; rejected (no startTimeInactive)")
                return@run
            }

            val totalAd = adTotalTime.get()
            // For example, adStartTime 30_000 and now 45_000 give 15_000, which is added to
            // adTotalTime.
            val adTimeElapsed = (now() - adStartTime.get())
            val total = (totalAd + adTimeElapsed)

            Log2.verbose(TAG, "[onAdBreakEnd] #playhead; adTimeElapsed: %s, totalAdTime: %s", (adTimeElapsed / 1000f), (total / 1000f))

            adTotalTime.set(total)
            adStartTime.set(0L)
        }
    }

    override fun onAdBreakStart(event: AdPlaybackEvent, secondsElapsed: Float) {
        TaskRunner.run(scheduler) {
            Log2.debug(TAG, "[onAdBreakStart] #playhead; adBreakId: %s, secondsElapsed: %s", event.adBreak.id, secondsElapsed)

            if (!started.get()) {
                Log2.trace(TAG, "[onAdBreakStart] #playhead; rejected (not started)")
                return@run
            }

            // A second start while a break is open keeps the first timestamp, so nested or
            // duplicate starts are not counted twice.
            if (adStartTime.get() != 0L) {
                Log2.trace(TAG, "[onAdBreakStart] #playhead; rejected (has adStartTime)")
                return@run
            }

            val nowInMillis = now()

            Log2.verbose(TAG, "[onAdBreakStart] #playhead; nowInMillis: %s", nowInMillis)

            // Until the matching end arrives, adDuration includes this open break through
            // elapsedTime.
            adStartTime.set(nowInMillis)
        }
    }
    // endregion

    companion object {
        /**
         * Log tag shared by every log call in the tracker.
         */
        private const val TAG = "ContentPlaybackTracker"
    }
}
