/*
 * Reports the bitrate of a completed media load's track format through manager.sendBitrate.
 * Nothing is sent when the track format or its bitrate is null.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.MediaLoadCompleted

internal class ConvivaManagerImplOnMediaSourceLoadCompletedClosure(
    private val completed: MediaLoadCompleted,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        // Report the in-stream bitrate
        completed.trackFormat?.let { format ->
            format.bitrate?.also { bitrate ->
                manager.sendBitrate(bitrate)
            }
        }
    }
}
