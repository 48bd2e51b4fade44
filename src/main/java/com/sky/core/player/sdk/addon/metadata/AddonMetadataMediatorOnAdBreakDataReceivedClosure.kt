/*
 * Function object keeping the ad break list given at construction; each call hands that list and
 * the metadata to onAdBreakDataReceived, returning its result directly.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData

/**
 * Metadata update indicating receipt of ad break data.
 */
internal class AddonMetadataMediatorOnAdBreakDataReceivedClosure(private val adBreaks: List<AdBreakData>) : (AddonMetadataAdapter<Any>, Any) -> Any {
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.onAdBreakDataReceived(metadata, adBreaks)
    }
}
