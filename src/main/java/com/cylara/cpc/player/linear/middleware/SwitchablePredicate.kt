package com.cylara.cpc.player.linear.middleware

import app.logging.Log2

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Starts enabled. Its state is read and changed without locking, so callers and the delayed
 * disable are expected on the ui scheduler's thread.
 */
internal class SwitchablePredicate(
    /**
     * Scheduler on which the delayed disable runs.
     */
    private val uiScheduler: Scheduler,
) : (String) -> Boolean {
    /**
     * Whether calls currently pass this predicate.
     */
    private var enabled = true

    /**
     * Current disable schedule.
     */
    private var scheduled: Disposable? = null

    /**
     * Rejects all calls until enabled again.
     */
    fun disable(caller: String) {
        Log2.info("LinearPlayerSwFilter", "[predicate.disable] caller: '%s'", caller)
        enabled = false
    }

    /**
     * Cancels a pending scheduled disable and lets calls pass again.
     */
    fun enable(caller: String) {
        Log2.info("LinearPlayerSwFilter", "[predicate.enable] caller: '%s'", caller)
        // Disposing keeps a pending delayed disable from undoing this enable.
        scheduled?.dispose()
        enabled = true
    }

    /**
     * Disables after one second, replacing any pending schedule.
     */
    fun scheduleDisable(caller: String) {
        Log2.info("LinearPlayerSwFilter", "[predicate.scheduleDisable] caller: '%s'", caller)
        // Disposing first means repeated calls keep only the latest one-second timer.
        scheduled?.dispose()
        scheduled = uiScheduler.scheduleDirect({ disable("scheduleDisable") }, 1000, TimeUnit.MILLISECONDS)
    }

    override fun invoke(caller: String): Boolean {
        // Rejections are logged with the caller's name so dropped callbacks show up in logs.
        if (!enabled) {
            Log2.warn("LinearPlayerSwFilter", "[%s] rejected (filtering out)", caller)
        }
        return enabled
    }
}
