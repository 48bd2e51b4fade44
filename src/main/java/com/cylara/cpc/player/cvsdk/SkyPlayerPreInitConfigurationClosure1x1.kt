/*
 * Supplies the advertising strategy for playback. Every playback type gets automatic server-side
 * ad insertion, because the argument is never read.
 */
package com.cylara.cpc.player.cvsdk

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.AdvertisingStrategyProvider

class SkyPlayerPreInitConfigurationClosure1x1 internal constructor() : AdvertisingStrategyProvider {
    override fun strategyForType(playbackType: CommonPlaybackType): AdvertisingStrategy {
        // We set this to automatic SSAI
        return AdvertisingStrategy.AutomaticSSAI
    }
}
