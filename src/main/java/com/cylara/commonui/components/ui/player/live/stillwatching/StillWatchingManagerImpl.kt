/*
 * Runs a one-shot timer on the UI scheduler that, after timeoutMillis, asks the dialog controller
 * to show a still-watching prompt, and pauses playback only if the prompt appeared. A YES or
 * DISMISS answer resumes playback and calls start again, so the prompt repeats every period. A NO
 * answer calls goBack instead. start does nothing unless a feature flag is on, and it replaces any
 * running timer. stop cancels the timer.
 */
package com.cylara.commonui.components.ui.player.live.stillwatching

import app.logging.Log2
import app.core.manager.LaunchDarklyManager2
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

internal class StillWatchingManagerImpl(
    private val dialogController: StillWatchingDialogController,
    private val playbackHandler: StillWatchingManager.PlaybackController,
    private val timeoutMillis: Long,
    private val uiScheduler: Scheduler
) : StillWatchingManager {

    /**
     * This is the pending timer subscription. It is null before the first start and after stop.
     */
    private var watchTimer: Disposable? = null

    private fun showDialog() {
        val dialogShown = dialogController.showDialog { selection ->
            Log2.verbose("StillWatchingManager", "[showDialog] #stillwatching; userOption: %s", selection)

            when (selection) {
                UserOption.YES,
                UserOption.DISMISS -> {
                    playbackHandler.resume()
                    start()
                }
                UserOption.NO -> {
                    playbackHandler.goBack()
                }
            }
        }

        Log2.debug("StillWatchingManager", "[showDialog] #stillwatching; dialogShown: %s", dialogShown)

        // Pausing only when the dialog was shown means playback is never left paused without a
        // prompt that can resume it.
        if (dialogShown) {
            playbackHandler.pause()
        }
    }

    override fun start() {
        if (!LaunchDarklyManager2.isLiveCheckModalEnabled) {
            Log2.warn("StillWatchingManager", "[start] #stillwatching; rejected (LD disabled)")
            return
        }

        Log2.debug("StillWatchingManager", "[start] #stillwatching; liveStillWatchingTimeInMs: %s", timeoutMillis)

        // Disposing first keeps at most one timer alive. A repeated start, such as the one from
        // the dialog callback, restarts the countdown instead of stacking prompts.
        watchTimer?.dispose()
        watchTimer = Single
            .timer(timeoutMillis, TimeUnit.MILLISECONDS, uiScheduler)
            .subscribe { showDialog() }
    }

    override fun stop() {
        Log2.debug("StillWatchingManager", "[stop] #stillwatching; watchTimer: %s", watchTimer)

        watchTimer?.dispose()
        watchTimer = null
    }
}
