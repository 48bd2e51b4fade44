package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.CommonNativeLoadData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

/**
 * Metadata update indicating that the native player instance is about to initiate a load operation.
 */
internal class AddonMetadataMediatorNativePlayerWillLoadClosure(
    private val nativeLoadData: CommonNativeLoadData,
    private val playoutResponseData: CommonPlayoutResponseData,
) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * This mirrors the did-load closure with the same two inputs, but it calls the will-load hook
     * before loading starts, and the adapter's result becomes the metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillLoad(metadata, nativeLoadData, playoutResponseData)
    }
}
