/*
 * Holds a maximum video bitrate and a cap, either of which may be null, and passes both by name to
 * a listener's max-quality callback.
 */
package com.sky.core.player.sdk.debug

internal class MaxVideoQualityNotification(private val maxVideoBitrate: Int?, private val maxBitrateCap: Int?): (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onMaxVideoQualityChanged(
            maxVideoBitrate = maxVideoBitrate,
            maxBitrateCap = maxBitrateCap
        )
    }
}
