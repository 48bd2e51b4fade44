package com.comcast.helio.api.player

import androidx.media3.common.MediaItem

/**
 * Resolves the player settings that depend on the chosen adaptive strategy.
 */
interface PlayerSettingsResolver {
    /**
     * The live playback configuration to force on live media, or null to use the media's own.
     */
    val liveConfiguration: MediaItem.LiveConfiguration?

    fun shouldPreferLiveConfigurationFromManifest(): Boolean

    /**
     * The bandwidth estimate to ask for so that [bitrate] can be selected.
     */
    fun toInflatedBitrateEstimate(bitrate: Int): Long
}
