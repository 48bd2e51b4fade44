/*
 * Pairs an advertising strategy with an SSAI configuration so the pair can later be applied to an
 * adapter's metadata in one call.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdvertisingStrategy
import com.sky.core.player.addon.common.ads.SSAIConfiguration
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorUpdateAdvertisingConfigurationClosure(
    private val strategy: AdvertisingStrategy,
    private val ssaiConfiguration: SSAIConfiguration
) : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        // Metadata goes first, followed by the strategy and then the configuration; the adapter's
        // result is returned unchanged.
        return updateMetadata.updateAdvertisingConfiguration(
            metadata,
            strategy,
            ssaiConfiguration
        )
    }
}
