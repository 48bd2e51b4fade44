/*
 * Holds the started companion ad and its break, and when applied to adapter p1 with p2, passes
 * them through to p1.onCompanionAdStarted and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.CompanionAdBreakData
import com.sky.core.player.addon.common.ads.CompanionAdData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnCompanionAdStartedClosure(
    private val adData: CompanionAdData,
    private val adBreak: CompanionAdBreakData,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onCompanionAdStarted(p2, adData, adBreak)
}
