/*
 * Wraps a PlayerListener so that a media-load error with a URI is held for 30 seconds instead of
 * reaching the delegate at once. Every callback not overridden here passes straight through by
 * interface delegation. Each held error lives in a TrackableLoadError keyed by the URI's hash code
 * and timed on uiScheduler. A load completion for the same URI cancels its timer, and a player
 * error or stop cancels all of them. When a timer fires, it first cancels every other pending
 * error and only then forwards its own.
 */
package com.cylara.cpc.player.middleware

import androidx.collection.SparseArrayCompat
import app.logging.Log2
import com.cylara.cpc.player.MediaLoadCompleted
import com.cylara.cpc.player.MediaLoadError
import com.cylara.cpc.player.PlayerError
import com.cylara.cpc.player.PlayerListener
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

abstract class PlayerLoadErrorTracker<T : PlayerListener>(
    private val delegate: T,
    private val uiScheduler: Scheduler,
) : PlayerMiddleware, PlayerListener by delegate {

    /**
     * Keyed by uri.hashCode(); each value owns exactly one timeout scheduled on uiScheduler.
     */
    private val trackables = SparseArrayCompat<TrackableLoadError>()

    /**
     * Disposes every pending timeout before emptying the map, so no held error can still fire
     * after this returns.
     */
    private fun cancelAll() {
        Log2.debug("PlayerLoadErrorTracker", "[cancelAll] no args")

        for (i in 0 until trackables.size()) {
            trackables.valueAt(i)?.run { cancel() }
        }
        trackables.clear()
    }

    override fun onMediaSourceLoadCompleted(completed: MediaLoadCompleted) {
        // Without a URI there is nothing to match against a held error, so the completion is only
        // forwarded.
        val key = completed.uri?.hashCode()

        if (null != key) {
            val trackable = trackables[key]
            val has = trackable != null
            Log2.debug(
                "PlayerLoadErrorTracker",
                "[onMediaSourceLoadCompleted] id: %s, has: %s, completed: %s",
                key,
                has,
                completed
            )

            // Cancelling stops the 30-second timer, so the earlier error for this URI is never
            // reported; the entry itself stays until cancelAll clears the map.
            trackable?.run { cancel() }
            delegate.onMediaSourceLoadCompleted(completed)
        } else {
            delegate.onMediaSourceLoadCompleted(completed)
        }
    }

    override fun onMediaSourceLoadError(error: MediaLoadError) {
        val key = error.uri?.hashCode()
        if (null != key) {
            val trackable = trackables[key]
            val has = trackable != null
            Log2.info(
                "PlayerLoadErrorTracker",
                "[onMediaSourceLoadError] id: %s, has: %s, error: %s",
                key,
                has,
                error
            )

            trackable?.run { cancel() }
            // A repeat error for the same URI replaces the entry and starts a fresh 30-second
            // window: errors at 0 s and 20 s report only the second one, at 50 s.
            trackables.append(key, TrackableLoadError(key, error))
        } else {
            // An error without a URI cannot be matched to a later completion, so it is reported
            // immediately.
            delegate.onMediaSourceLoadError(error)
        }
    }

    override fun onPlayerError(error: PlayerError) {
        Log2.info("PlayerLoadErrorTracker", "[onPlayerError] error: %s", error)

        cancelAll()
        delegate.onPlayerError(error)
    }

    override fun onPlayerStop() {
        Log2.debug("PlayerLoadErrorTracker", "[onPlayerStop] no args")

        cancelAll()
        delegate.onPlayerStop()
    }

    // Holds back a load error and reports it to the delegate only if it is not cancelled within 30 seconds.
    private inner class TrackableLoadError constructor(
        val id: Int,
        val error: MediaLoadError,
    ) : Runnable {

        private var disposable: Disposable? = null

        init {
            scheduleTimeout()
        }

        private fun scheduleTimeout() {
            Log2.verbose("PlayerLoadErrorTracker", "[scheduleTimeout] id: %s", id)

            disposable?.run { dispose() }
            disposable = uiScheduler.scheduleDirect(this, 30, TimeUnit.SECONDS)
        }


        fun cancel() {
            Log2.verbose("PlayerLoadErrorTracker", "[cancel] id: %s", id)

            disposable?.run { dispose() }
        }

        override fun run() {
            Log2.trace("PlayerLoadErrorTracker", "[onTimeout] id: %s", id)

            // Clearing everything first means one firing forwards exactly one error, and any other
            // errors still pending at that moment are dropped.
            cancelAll()
            delegate.onMediaSourceLoadError(error)
        }
    }
}
