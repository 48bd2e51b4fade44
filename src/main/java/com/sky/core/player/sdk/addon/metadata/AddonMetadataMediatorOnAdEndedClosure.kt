/*
 * Holds an ad and its break, and invoking it with adapter p1 and p2 calls p1.onAdEnded(p2, adData,
 * adBreak) and returns that result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAdEndedClosure(private val adData: AdData, private val adBreak: AdBreakData) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdEnded(p2, adData, adBreak)
}
