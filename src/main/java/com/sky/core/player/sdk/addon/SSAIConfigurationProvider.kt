package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.playout.CommonPlaybackType

/**
 * Gives the server-side ad insertion set-up of a playback type.
 */
interface SSAIConfigurationProvider {
    fun configurationForType(playbackType: CommonPlaybackType): SSAIConfiguration
}
