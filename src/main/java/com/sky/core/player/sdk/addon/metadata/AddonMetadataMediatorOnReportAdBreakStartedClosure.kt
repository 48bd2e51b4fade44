package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import kotlin.jvm.functions.Function2

/**
 * The ad break may be null; it is forwarded as null rather than skipped, so adapters must handle
 * it.
 */
internal class AddonMetadataMediatorOnReportAdBreakStartedClosure(
    private val adBreak: AdBreakData?
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onReportAdBreakStarted(metadata, adBreak)
}
