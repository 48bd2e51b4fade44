/*
 * Binds the playout response and asset metadata of a started session; invoking it with an adapter
 * and metadata calls the adapter's start handler with all three and returns that result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorSessionDidStartClosure(
    private val playoutResponseData: CommonPlayoutResponseData,
    private val assetMetadata: AssetMetadata
) : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.sessionDidStart(
            metadata,
            playoutResponseData,
            assetMetadata
        )
    }
}
