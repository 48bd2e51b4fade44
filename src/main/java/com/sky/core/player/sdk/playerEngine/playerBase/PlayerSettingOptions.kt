/*
 * Derives player-engine settings from a SessionOptions through extension functions. It gives an
 * initial buffer value chosen by playback type unless the session overrides it, and a fixed
 * metadata renderer count. The other results each reflect whether one flag is present in
 * adaptiveBitrateStrategyFeatureFlags.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import com.comcast.helio.api.player.VodPlaybackSpeedConfiguration
import com.sky.core.player.sdk.common.AdaptiveBitrateStrategyFeatureFlags
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.data.SessionOptions

internal object PlayerSettingOptions {

    private const val DEFAULT_METADATA_RENDERERS = 2

    internal fun SessionOptions.getInitialBufferSetting(type: PlaybackType): Int {
        // An explicit minimumBufferDurationToBeginPlayback wins, so only a null override falls
        // through to the type: Linear then yields 4000 and VOD yields 2500. The when has no else,
        // so each new PlaybackType needs a branch here.
        return minimumBufferDurationToBeginPlayback ?: when (type) {
            PlaybackType.VOD,
            PlaybackType.Preview,
            PlaybackType.Clip,
            PlaybackType.FullEventReplay,
            -> 2500

            PlaybackType.Linear,
            PlaybackType.SingleLiveEvent,
            PlaybackType.Download,
            -> 4000
        }
    }

    internal fun SessionOptions.getVodPlaybackSpeedConfiguration(): VodPlaybackSpeedConfiguration? {
        // Null, not a default object, signals that the VOD_PLAYBACK_RATE flag is absent.
        return if (this.adaptiveBitrateStrategyFeatureFlags
                .contains(AdaptiveBitrateStrategyFeatureFlags.VOD_PLAYBACK_RATE)
        ) VodPlaybackSpeedConfiguration() else null
    }

    internal fun SessionOptions.numberOfMetadataRenderers(): Int {
        // The receiver is never read, so every session gets 2.
        return DEFAULT_METADATA_RENDERERS
    }

    internal fun SessionOptions.optimiseLiveBitrateSwitches(): Boolean {
        return this.adaptiveBitrateStrategyFeatureFlags
            .contains(AdaptiveBitrateStrategyFeatureFlags.OPTIMISE_LIVE_BITRATE_SWITCHES)
    }

    internal fun SessionOptions.useDynamicLivePlaybackRate(): Boolean {
        return this.adaptiveBitrateStrategyFeatureFlags
            .contains(AdaptiveBitrateStrategyFeatureFlags.DYNAMIC_LIVE_PLAYBACK_RATE)
    }

    internal fun SessionOptions.useCachedAllocator(): Boolean {
        // Driven by the DYNAMIC_BUFFER_SIZE flag.
        return this.adaptiveBitrateStrategyFeatureFlags
            .contains(AdaptiveBitrateStrategyFeatureFlags.DYNAMIC_BUFFER_SIZE)
    }

    internal fun SessionOptions.useDynamicBookmark(): Boolean {
        return this.adaptiveBitrateStrategyFeatureFlags
            .contains(AdaptiveBitrateStrategyFeatureFlags.DYNAMIC_BOOKMARK)
    }

    internal fun SessionOptions.usePanicMode(): Boolean {
        return this.adaptiveBitrateStrategyFeatureFlags
            .contains(AdaptiveBitrateStrategyFeatureFlags.PANIC_MODE)
    }
}
