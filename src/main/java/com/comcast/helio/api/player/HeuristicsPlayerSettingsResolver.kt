/*
 * Supplies live-playback settings and bitrate inflation to the player, inflating with the same
 * bandwidth fraction the heuristic factory resolved.
 */
package com.comcast.helio.api.player

import androidx.media3.common.MediaItem

class HeuristicsPlayerSettingsResolver(private val playerSettings: PlayerSettings, private val adaptiveTrackSelectionBandwidthFraction: Float) : PlayerSettingsResolver {
    /**
     * Null unless dynamic live rate is on; in that case the settings' own configuration wins over
     * defaults of a 15 s target offset, an 8–30 s offset range and a speed of 0.96–1.04.
     */
    override val liveConfiguration get() = if(playerSettings.useDynamicLivePlaybackRate) {
        playerSettings.liveConfiguration ?: MediaItem.LiveConfiguration.Builder()
            .setTargetOffsetMs(15000)
            .setMinOffsetMs(8000)
            .setMaxOffsetMs(30000)
            .setMinPlaybackSpeed(0.96f)
            .setMaxPlaybackSpeed(1.04f)
            .build()
    } else {
        null
    }

    override fun shouldPreferLiveConfigurationFromManifest() = true

    override fun toInflatedBitrateEstimate(bitrate: Int) = PlayerSettings.toInflatedBitrateEstimate(bitrate, adaptiveTrackSelectionBandwidthFraction)
}
