/*
 * Captures an error together with its ad and break, and relays all three after p2 to p1.onAdError,
 * returning the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdData
import com.sky.core.player.addon.common.error.CommonPlayerError
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorOnAdErrorClosure(
    private val error: CommonPlayerError,
    private val adData: AdData,
    private val adBreak: AdBreakData,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    /**
     * The order of arguments must match onAdError: p2 first, then error, adData and adBreak.
     */
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdError(p2, error, adData, adBreak)
}
