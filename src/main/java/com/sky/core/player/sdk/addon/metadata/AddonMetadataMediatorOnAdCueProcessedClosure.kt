/*
 * Captures one AdCue at construction and, when invoked with adapter p1 and value p2, returns
 * p1.onAdCueProcessed(p2, adCue) unchanged.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.scte35Parser.data.AdCue
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAdCueProcessedClosure(private val adCue: AdCue) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdCueProcessed(p2, adCue)
}
