/*
 * Wraps a NonLinearAdData captured at construction; invoking it with an adapter and metadata calls
 * onNonLinearAdStarted with both and yields the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.ads.NonLinearAdData
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnNonLinearAdStartedClosure(
    private val nonLinearAdData: NonLinearAdData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onNonLinearAdStarted(metadata, nonLinearAdData)
}
