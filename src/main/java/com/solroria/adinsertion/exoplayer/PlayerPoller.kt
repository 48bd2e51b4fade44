/*
 * Samples the player position in a coroutine loop every pollTime milliseconds. While playing is
 * set, it passes each sample to the time tracker or the stall detector, depending on the subclass.
 * poll starts the loop. close stops it by clearing polling and cancelling the whole scope, so
 * later launches on that scope will not run.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.common.time.CurrentTimelineInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

sealed class PlayerPoller(
    private val pollerName: String,
    private val pollTime: Long,
    private val scope: CoroutineScope,
    private val time: CurrentTimelineInfo
) {
    var polling: Boolean = false
    var playing: Boolean = false

    fun close() {
        polling = false
        scope.coroutineContext.cancel()
    }

    fun poll() {
        polling = true
        scope.launch {
            try {
                // polling is checked on each pass, so clearing it ends the loop after the current
                // delay.
                while (polling) {
                    val currentTime = time.currentPosition()
                    // The position is read on every tick, but it is forwarded only while playing
                    // is true.
                    if (playing) {
                        when (this@PlayerPoller) {
                            is TimePoller -> {
                                timeTracker.timeCallback(flow { emit(currentTime) })
                            }
                            is StallPoller -> {
                                stallDetector.checkForStall(currentTime)
                            }
                        }
                    }

                    delay(pollTime)
                }
            } finally {
                // Runs whether the loop ends normally or by cancellation.
                Timber.i("%s cancelled", pollerName)
            }
        }
    }
}
