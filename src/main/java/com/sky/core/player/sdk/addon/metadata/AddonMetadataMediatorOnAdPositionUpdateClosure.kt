/*
 * Stores two positions plus the ad and break, and passes them with p2 to p1.onAdPositionUpdate.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAdPositionUpdateClosure(
    private val adPosition: Long,
    private val adBreakPosition: Long,
    private val adData: AdData,
    private val adBreak: AdBreakData,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    /**
     * Both positions are Long, so swapping them would still compile; 5000 and 20000 arrive as
     * adPosition then adBreakPosition.
     */
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdPositionUpdate(p2, adPosition, adBreakPosition, adData, adBreak)
}
