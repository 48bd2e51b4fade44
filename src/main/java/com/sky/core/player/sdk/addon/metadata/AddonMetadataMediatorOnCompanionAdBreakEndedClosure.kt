/*
 * Holds one CompanionAdBreakData and, for adapter p1 and value p2, returns
 * p1.onCompanionAdBreakEnded(p2, companionAdBreakData), with no handling of its own.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnCompanionAdBreakEndedClosure(
    private val companionAdBreakData: CompanionAdBreakData,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onCompanionAdBreakEnded(p2, companionAdBreakData)
}
