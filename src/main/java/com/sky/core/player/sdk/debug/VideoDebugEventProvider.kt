package com.sky.core.player.sdk.debug

/**
 * Hands the player's debug events to the registered [VideoDebugEventListener]s; the video quality
 * limits come from the SDK, the rest from the engine.
 */
interface VideoDebugEventProvider {
    fun onMaxVideoQualityChanged(maxVideoBitrate: Int?, maxBitrateCap: Int?)

    fun onMinVideoQualityChanged(bitrate: Int)

    fun registerVideoDebugEventListener(listener: VideoDebugEventListener)

    fun unregisterVideoDebugEventListener(listener: VideoDebugEventListener)
}
