/*
 * Captures the asset metadata of a session about to start; invoking it with an adapter and
 * metadata forwards both and returns the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.metadata.AssetMetadata
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorSessionWillStartClosure(private val assetMetadata: AssetMetadata) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.sessionWillStart(metadata, assetMetadata)
    }
}
