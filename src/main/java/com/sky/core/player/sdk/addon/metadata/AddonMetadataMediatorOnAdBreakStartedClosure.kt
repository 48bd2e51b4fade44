package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData

/**
 * Metadata update indicating the start of an ad break.
 */
internal class AddonMetadataMediatorOnAdBreakStartedClosure(private val adBreak: AdBreakData) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * Only the single ad break that started is passed on, and the adapter's result replaces the
     * metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.onAdBreakStarted(metadata, adBreak)
    }
}
