package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import kotlin.jvm.functions.Function2

/**
 * Either ad or break may be null; both are forwarded as they are, so adapters must accept null for
 * each.
 */
internal class AddonMetadataMediatorOnReportAdStartedClosure(
    private val adData: AdData?,
    private val adBreak: AdBreakData?
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onReportAdStarted(metadata, adData, adBreak)
}
