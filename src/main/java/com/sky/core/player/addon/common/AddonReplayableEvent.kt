/*
 * Sealed set of add-on events for session start, advertising configuration changes and an add-on
 * error being raised or resolved; as data classes, they compare by content.
 */
package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

sealed class AddonReplayableEvent {
    data class SessionDidStart(
        val playoutResponseData: CommonPlayoutResponseData,
        val assetMetadata: AssetMetadata? = null
    ) : AddonReplayableEvent()

    data class UpdateAdvertisingConfiguration(
        val strategy: AdvertisingStrategy,
        val ssaiConfiguration: SSAIConfiguration?
    ) : AddonReplayableEvent()

    /**
     * The type is fully qualified because this nested class has the same simple name, AddonError,
     * as the error type it wraps.
     */
    data class AddonError(val error: com.sky.core.player.addon.common.error.AddonError) : AddonReplayableEvent()
    data class AddonErrorResolved(val error: com.sky.core.player.addon.common.error.AddonError) : AddonReplayableEvent()
}
