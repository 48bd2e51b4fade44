/*
 * Fixes the ad and its break when built; invoke passes metadata first, then adData, then adBreak,
 * to onReportAdStarted, so this argument order must match the adapter method's parameter order.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import kotlin.jvm.functions.Function2

/**
 * Forwards the ad and its break to each adapter's onReportAdStarted.
 */
internal class AddonMetadataMediatorOnReportAdStartedClosure(
    private val adData: AdData,
    private val adBreak: AdBreakData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onReportAdStarted(metadata, adData, adBreak)
}
