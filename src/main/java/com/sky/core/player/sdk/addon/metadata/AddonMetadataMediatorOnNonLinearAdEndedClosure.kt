/*
 * Binds one NonLinearAdData when built; invoke forwards the given metadata and that ad data to
 * onNonLinearAdEnded on the adapter and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.NonLinearAdData
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnNonLinearAdEndedClosure(
    private val nonLinearAdData: NonLinearAdData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onNonLinearAdEnded(metadata, nonLinearAdData)
}
