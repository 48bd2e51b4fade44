/*
 * Builds a log text that puts a requested max video bitrate beside the item's current caps.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal class BitrateCapMessageProvider(
    private val maxBitrate: Int?,
    private val impl: PlayerEngineItemImpl,
) : () -> String {
    override fun invoke(): String {
        // The caps and the audio bitrate are read from impl when invoked, and a null maxBitrate
        // prints as "null".
        return "Setting max video bitrate: $maxBitrate" +
            " (${impl.currentMaxBitrateCap} cap - ${impl.currentAudioTrackBitrate} audio)" +
            " and max resolution: ${impl.currentMaxResolutionCap}"
    }
}
