/*
 * Stores the AdBreakData given at construction, so one instance can be invoked against several
 * adapters with the same break; invoke returns whatever the adapter call returns.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import kotlin.jvm.functions.Function2

/**
 * Forwards the ad break to each adapter's onReportAdBreakStarted.
 */
internal class AddonMetadataMediatorOnReportAdBreakStartedClosure(
    private val adBreak: AdBreakData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onReportAdBreakStarted(metadata, adBreak)
}
