/*
 * Stores a NonLinearAdData at construction so that invoke can call the adapter's
 * onNonLinearAdShown with the supplied metadata and that stored ad data.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.NonLinearAdData
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnNonLinearAdShownClosure(
    private val nonLinearAdData: NonLinearAdData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onNonLinearAdShown(metadata, nonLinearAdData)
}
