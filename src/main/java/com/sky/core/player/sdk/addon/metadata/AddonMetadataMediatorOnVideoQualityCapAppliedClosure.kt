/*
 * Holds one VideoQualityCapEvent from construction and passes it, with the metadata given to
 * invoke, to onVideoQualityCapApplied, returning the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.VideoQualityCapEvent
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnVideoQualityCapAppliedClosure(
    private val event: VideoQualityCapEvent
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onVideoQualityCapApplied(metadata, event)
}
