/*
 * Binds the playout response, asset metadata and retry mode of a retried session so they can be
 * applied later to an adapter and its metadata.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.data.RetryMode
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorSessionDidRetryClosure(
    private val playoutResponseData: CommonPlayoutResponseData,
    private val assetMetadata: AssetMetadata,
    private val mode: RetryMode
) : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        // The argument order must match the adapter's signature: metadata first, then response,
        // asset metadata and mode; the adapter's result is returned as is.
        return updateMetadata.sessionDidRetry(
            metadata,
            playoutResponseData,
            assetMetadata,
            mode
        )
    }
}
