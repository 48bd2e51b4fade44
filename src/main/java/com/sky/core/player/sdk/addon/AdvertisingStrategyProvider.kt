package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.playout.CommonPlaybackType

/**
 * Chooses how adverts are inserted for a playback type.
 */
interface AdvertisingStrategyProvider {
    fun strategyForType(playbackType: CommonPlaybackType): AdvertisingStrategy
}
