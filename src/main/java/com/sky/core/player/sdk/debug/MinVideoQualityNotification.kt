/*
 * Holds one minimum video bitrate and passes it to a listener's min-quality callback each time it
 * is invoked.
 */
package com.sky.core.player.sdk.debug

internal class MinVideoQualityNotification(private val bitrate: Int): (VideoDebugEventListener) -> Unit {
    override fun invoke(debugEventListener: VideoDebugEventListener) {
        debugEventListener.onMinVideoQualityChanged(
            minVideoBitrate = bitrate
        )
    }
}
