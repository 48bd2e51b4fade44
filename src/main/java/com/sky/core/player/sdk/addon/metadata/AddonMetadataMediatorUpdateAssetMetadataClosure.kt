/*
 * Captures asset metadata and, when invoked with an adapter and its current metadata, forwards
 * both to the adapter and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.metadata.AssetMetadata
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorUpdateAssetMetadataClosure(private val assetMetadata: AssetMetadata) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.updateAssetMetadata(metadata, assetMetadata)
    }
}
