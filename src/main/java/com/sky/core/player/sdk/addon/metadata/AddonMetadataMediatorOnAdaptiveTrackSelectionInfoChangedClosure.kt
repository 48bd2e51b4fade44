/*
 * Wraps a captured CommonAdaptiveTrackSelectionInfo as a two-argument function. The caller
 * supplies adapter p1 and value p2, and the adapter's return value is passed back as is.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo
import kotlin.jvm.internal.Lambda

/**
 * Forwards the info to each adapter's onAdaptiveTrackSelectionInfoChanged.
 */
internal class AddonMetadataMediatorOnAdaptiveTrackSelectionInfoChangedClosure(
    private val info: CommonAdaptiveTrackSelectionInfo,
) :
    (AddonMetadataAdapter<Any>, Any) -> Any,
    Lambda<Any>(2) {
    override operator fun invoke(p1: AddonMetadataAdapter<Any>, p2: Any): Any =
        p1.onAdaptiveTrackSelectionInfoChanged(p2, info)
}
