/*
 * Reports the playback position on a fixed period while the player is playing. onIsPlayingChanged
 * starts or stops an RxJava interval on playerScheduler. On each tick the tracker reads the
 * current window's start time from the timeline and adds the player's position to get an absolute
 * playhead time. It then subtracts the window start captured once at the first rendered frame, and
 * passes both values with the time from timeProvider to every listener. Ticks are dropped until
 * that first start time exists, and errors are logged rather than thrown.
 */
package com.cylara.cpc.player.playhead

import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.time.TimeProvider
import java.util.Date
import java.util.concurrent.TimeUnit
import app.logging.Log2
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

/**
 * stepInMillis is the tick period, and the first tick fires with no delay.
 */
class PlayheadTrackerImpl(
    private val exoPlayer: ExoPlayer,
    private val timeProvider: TimeProvider = TimeProviderDefault,
    private val playerScheduler: Scheduler,
    private val stepInMillis: Long = 500L,
    vararg listeners: PlayheadTracker.Listener
) : PlayheadTracker {
    private companion object {
        private const val TAG = "PlayheadTracker"
    }

    /**
     * Holds the interval subscription, which is non-null only between start and stop.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Makes start and stop no-ops when called twice for the same state, so only one interval runs
     * at a time.
     */
    private var started: Boolean = false

    private val listeners = ArrayList<PlayheadTracker.Listener>()

    /**
     * Reused on every call: getWindow fills this object rather than returning a new one.
     */
    private val currentWindow = Timeline.Window()

    /**
     * Set once in onRenderedFirstFrame and never reset, so elapsed time is measured from the first
     * window this tracker rendered.
     */
    private var firstWindowStartTimeMs = TIME_UNSET

    init {
        Log2.debug(TAG, "<init> this: %s", this)
        this.listeners.addAll(listeners)
    }

    /**
     * Returns TIME_UNSET if the timeline lookup throws, which is the same value ExoPlayer gives
     * for a window with no known start time, so callers handle both the same way.
     */
    private fun getCurrentWindowStartTimeMs(player: ExoPlayer): Long {
        val currentWindowIndex = player.currentWindowIndex

        return try {
            player.currentTimeline.getWindow(currentWindowIndex, currentWindow).windowStartTimeMs
        } catch (e: Throwable) {
            Log2.error(
                TAG,
                e,
                "[currentWindowStartTimeMs] failed (currentWindowIndex is %s): %s",
                currentWindowIndex,
                e
            )

            // Wraps the failure so the report carries the window index.
            val throwable = TrackerCurrentWindowException(currentWindowIndex, e)
            Log2.report(throwable)

            TIME_UNSET
        }
    }

    private fun handlePlayheadTick() {
        try {
            val currentWindowStartTimeMs = getCurrentWindowStartTimeMs(exoPlayer)
            if (currentWindowStartTimeMs == TIME_UNSET) {
                Log2.verbose(TAG, "[handlePlayheadTick] rejected (currentWindowStartTimeMs is UNSET)")
                return
            }

            val startTimeMs = firstWindowStartTimeMs
            if (startTimeMs == TIME_UNSET) {
                Log2.verbose(TAG, "[handlePlayheadTick] rejected (firstWindowStartTimeMs is UNSET)")
                return
            }

            val currentUnixTimeMs = timeProvider.now()
            // Example: window start 10000 and position 2500 give a playhead of 12500, and with a
            // first start of 8000 the elapsed time is 4500.
            val playheadTimeMs = currentWindowStartTimeMs + exoPlayer.currentPosition
            // Ticks before the first rendered frame are skipped above, so startTimeMs is always
            // the window start set by onRenderedFirstFrame here.
            val elapsedPlayheadTimeMs = playheadTimeMs - startTimeMs

            Log2.verbose(
                TAG,
                "[handlePlayheadTick] playheadStartTimeInMs: %s, elapsedPlayheadTimeMs: %s, currentPlayheadTimeMs: %s (%s), currentUnixTimeInMs: %s",
                Date(startTimeMs),
                elapsedPlayheadTimeMs,
                playheadTimeMs,
                Date(playheadTimeMs),
                currentUnixTimeMs
            )

            // Each listener goes through notifyPlayheadTick, so one listener that throws does not
            // stop the rest from being notified.
            listeners.forEach { listener ->
                notifyPlayheadTick(
                    listener,
                    startTimeMs,
                    elapsedPlayheadTimeMs,
                    playheadTimeMs,
                    currentUnixTimeMs
                )
            }
        } catch (e: Throwable) {
            // Catching here keeps a failing tick out of the subscription, which has no error
            // handler.
            Log2.error(TAG, e, "[handlePlayheadTick] failed: %s", e)
        }
    }

    private fun notifyPlayheadTick(
        listener: PlayheadTracker.Listener,
        playheadStartTimeMs: Long,
        elapsedPlayheadTimeMs: Long,
        currentPlayheadTimeMs: Long,
        currentUnixTimeMs: Long
    ) {
        try {
            listener.onPlayheadTick(
                playheadStartTimeMs,
                elapsedPlayheadTimeMs,
                currentPlayheadTimeMs,
                currentUnixTimeMs
            )
        } catch (e: Throwable) {
            Log2.error(TAG, e, "[notifyPlayheadTick] failed: %s", e)
        }
    }

    private fun start() {
        if (started) {
            Log2.verbose(TAG, "[start] rejected (already started)")
            return
        }

        Log2.verbose(TAG, "[start] no args")
        started = true

        // Drops any leftover subscription before replacing it, so two intervals never tick
        // together.
        disposable?.dispose()

        // Ticks run on playerScheduler, so handlePlayheadTick reads exoPlayer on that scheduler's
        // thread.
        val observable = Observable.interval(0L, stepInMillis, TimeUnit.MILLISECONDS, playerScheduler)
        disposable = observable.subscribe {
            handlePlayheadTick()
        }
    }

    private fun stop() {
        if (!started) {
            Log2.verbose(TAG, "[stop] rejected (not started)")
            return
        }

        Log2.verbose(TAG, "[stop] no args")
        started = false

        disposable?.dispose()
        // Cleared so that a later start begins with no subscription to dispose.
        disposable = null
    }

    override fun addListener(listener: PlayheadTracker.Listener): Boolean {
        // Duplicates are allowed, and a listener added twice is notified twice per tick.
        return listeners.add(listener)
    }

    protected fun finalize() {
        Log2.debug(TAG, "[finalize] this: %s", this)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log2.verbose(TAG, "[onIsPlayingChanged] isPlaying: %s", isPlaying)
        if (isPlaying) {
            start()
        } else {
            stop()
        }
    }

    override fun onRenderedFirstFrame() {
        Log2.debug(TAG, "[onRenderedFirstFrame] no args")

        val currentWindowStartTimeMs = getCurrentWindowStartTimeMs(exoPlayer)
        if (currentWindowStartTimeMs == TIME_UNSET) {
            Log2.verbose(TAG, "[onRenderedFirstFrame] rejected (currentWindowStartTimeMs is UNSET)")
            return
        }

        // Only the first successful call records a start time, and later frames, including those
        // in new windows, leave it unchanged.
        if (firstWindowStartTimeMs != TIME_UNSET) {
            Log2.verbose(TAG, "[onRenderedFirstFrame] rejected (firstWindowStartTimeMs is already initialized)")
            return
        }

        firstWindowStartTimeMs = currentWindowStartTimeMs
        Log2.warn(
            TAG,
            "[onRenderedFirstFrame] firstWindowStartTimeMs: %s, firstWindowStartTime: %s",
            currentWindowStartTimeMs,
            Date(currentWindowStartTimeMs)
        )
    }

    override fun removeListener(listener: PlayheadTracker.Listener): Boolean {
        // Removes one occurrence and returns false if the listener was not registered.
        return listeners.remove(listener)
    }

    private class TrackerCurrentWindowException(
        currentWindowIndex: Int,
        cause: Throwable
    ) : Exception("TrackerCurrentWindowException(currentWindowIndex: $currentWindowIndex)", cause)
}
