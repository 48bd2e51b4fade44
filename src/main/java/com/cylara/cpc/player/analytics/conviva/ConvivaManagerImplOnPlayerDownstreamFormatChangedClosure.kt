/*
 * Forwards the bitrate of a downstream format change to manager.sendBitrate, and skips any format
 * whose bitrate is null.
 */
package com.cylara.cpc.player.analytics.conviva

import com.cylara.cpc.player.MediaFormat

internal class ConvivaManagerImplOnPlayerDownstreamFormatChangedClosure(
    private val trackFormat: MediaFormat,
    private val manager: ConvivaManagerImpl
) : () -> Unit {
    override fun invoke() {
        trackFormat.bitrate?.also { bitrate ->
            manager.sendBitrate(bitrate)
        }
    }
}
