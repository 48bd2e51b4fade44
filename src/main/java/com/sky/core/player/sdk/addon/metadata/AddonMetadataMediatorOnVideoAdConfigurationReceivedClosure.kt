/*
 * Captures a VideoAdsConfigurationResponse at construction; each invoke forwards the supplied
 * metadata and that response to the adapter's onVideoAdConfigurationReceived and returns whatever
 * that call returns.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnVideoAdConfigurationReceivedClosure(
    private val vacResponse: VideoAdsConfigurationResponse
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onVideoAdConfigurationReceived(metadata, vacResponse)
}
