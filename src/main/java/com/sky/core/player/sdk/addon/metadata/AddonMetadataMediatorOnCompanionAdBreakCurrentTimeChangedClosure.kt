/*
 * Captures two positions and the companion ad and break data, and forwards all four after p2 to
 * p1.onCompanionAdBreakCurrentTimeChanged, returning its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnCompanionAdBreakCurrentTimeChangedClosure(
    private val companionAdPosition: Long,
    private val companionAdBreakPosition: Long,
    private val companionAdData: CompanionAdData,
    private val companionAdBreakData: CompanionAdBreakData,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    /**
     * The Long positions go in declaration order, so 3000 and 15000 reach the adapter as
     * companionAdPosition then companionAdBreakPosition.
     */
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onCompanionAdBreakCurrentTimeChanged(
            p2,
            companionAdPosition,
            companionAdBreakPosition,
            companionAdData,
            companionAdBreakData,
        )
}
