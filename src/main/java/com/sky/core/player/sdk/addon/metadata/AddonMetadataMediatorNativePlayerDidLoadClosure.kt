/*
 * Function object that stores load data and playout response at construction, then passes them
 * with each supplied metadata value to nativePlayerDidLoad and returns that result as is.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.CommonNativeLoadData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

/**
 * Metadata update indicating that the native player instance has completed loading.
 */
internal class AddonMetadataMediatorNativePlayerDidLoadClosure(
    private val nativeLoadData: CommonNativeLoadData,
    private val playoutResponseData: CommonPlayoutResponseData,
) : (AddonMetadataAdapter<Any>, Any) -> Any {
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        // The adapter receives the metadata first, then the load data, then the playout response.
        return adapter.nativePlayerDidLoad(metadata, nativeLoadData, playoutResponseData)
    }
}
