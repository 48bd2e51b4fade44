/*
 * Supplies one advertising strategy, fixed at construction, whatever the playback type.
 */
package app.player.session

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.sdk.addon.AdvertisingStrategyProvider

/**
 * Returns the same [strategy] for every playback type
 */
class FixedStrategyProvider(
    private val strategy: AdvertisingStrategy,
) : AdvertisingStrategyProvider {
    /**
     * The playback type is ignored, so every call returns the constructor's strategy.
     */
    override fun strategyForType(playbackType: CommonPlaybackType): AdvertisingStrategy =
        strategy
}
