/*
 * Reports buffering that follows an audio track change as a seek that starts and ends at
 * currentPositionMs. onNativePlayerWillSetAudioTrack opens a 2000 ms window by launching a delay
 * in the given scope. A BUFFERING state seen by onDispatchState while that window runs cancels the
 * window, so only the first such buffering is reported.
 */
package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.internal.data.CommonPlayerState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("RedundantVisibilityModifier")
class AudioTrackChangeInducedBufferingWorkaround(
    private val scope: CoroutineScope,
    private val convivaAnalytics: ConvivaAnalyticsWrapper,
) {
    var currentPositionMs: Long = 0L
    /**
     * Begins already completed, so no window is open before the first track change.
     */
    private var waitForBuffering: Job = CompletableDeferred(Unit)

    private companion object {
        const val BUFFERING_START_TIMEOUT_MS = 2000L
    }

    fun onDispatchState(state: CommonPlayerState) {
        if (waitForBuffering.isActive && state == CommonPlayerState.BUFFERING) {
            waitForBuffering.cancel()
            convivaAnalytics.reportSeekStarted(currentPositionMs)
            convivaAnalytics.reportSeekEnded(currentPositionMs)
        }
    }

    fun onNativePlayerWillSetAudioTrack() {
        // Cancelling first means a second track change restarts the full 2000 ms window instead of
        // running two windows.
        waitForBuffering.cancel()
        waitForBuffering =
            scope.launch {
                delay(BUFFERING_START_TIMEOUT_MS)
            }
    }
}
