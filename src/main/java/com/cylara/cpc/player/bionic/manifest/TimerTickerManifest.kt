/*
 * Drives periodic callbacks to a subclass. start polls the playhead at a fixed interval and passes
 * each reading to onTick, along with the wall time since the previous tick. stop cancels the
 * polling and fires one final tick. Both methods share the subscription and the last tick time.
 */
package com.cylara.cpc.player.bionic.manifest

import java.util.concurrent.TimeUnit

import app.logging.Log2

import reactive.Scheduler
import reactive.SingleValue
import reactive.ValueStream

import disposables.Disposable

abstract class TimerTickerManifest(
    private val scheduler: Scheduler,
    private val now: () -> Long,
    private val currentPlayheadPositionMs: () -> SingleValue<Long>,
    private val periodMs: Long
) {
    private var disposable: Disposable? = null

    private var lastTickTimestamp: Long = 0

    private fun handleTick(currentPlayheadPositionMs: Long) {
        // -1 marks a playhead lookup that failed
        if (currentPlayheadPositionMs == -1L) return
        val tImestamp = now()
        // On the first tick this counts from start. For example, start at 1000 and a tick at 1500
        // give 500.
        val timeElapsedMs = tImestamp - lastTickTimestamp
        Log2.verbose(
            "TimerTickerManifest",
            "[handleTick] currentPlayheadPositionMs: %s, timeElapsedMs: %s",
            currentPlayheadPositionMs,
            timeElapsedMs
        )
        try {
            // A throwing subclass is logged and swallowed, so the interval keeps running and the
            // timestamp still moves on.
            onTick(currentPlayheadPositionMs, timeElapsedMs)
        } catch (error: Throwable) {
            Log2.error("TimerTickerManifest", error, "[handleTick] failed: %s", error)
        }
        lastTickTimestamp = tImestamp
    }

    fun start() {
        Log2.debug("TimerTickerManifest", "[start] no args")
        lastTickTimestamp = now()
        disposable?.dispose()
        disposable = ValueStream.interval(periodMs, TimeUnit.MILLISECONDS, scheduler)
            .flatMapSingle {
                currentPlayheadPositionMs()
                    .observeOn(scheduler)
                    .doOnError { error ->
                        Log2.error("TimerTickerManifest", error, "[start] #currentPlayheadPositionMs; failed: %s", error)
                    }
                    .onErrorReturn { -1L }
            }
            .subscribe { handleTick(it) }
    }

    fun stop() {
        Log2.debug("TimerTickerManifest", "[stop] no args")
        // The final tick's elapsed time is measured from the last completed tick.
        disposable?.dispose()
        disposable = currentPlayheadPositionMs()
            .observeOn(scheduler)
            .doOnSuccess { handleTick(it) }
            .doOnError { error ->
                Log2.error("TimerTickerManifest", error, "[stop] failed: %s", error)
            }
            .ignoreElement()
            .subscribe()
    }

    abstract fun onTick(playheadPositionMs: Long, timeElapsedMs: Long)

}
