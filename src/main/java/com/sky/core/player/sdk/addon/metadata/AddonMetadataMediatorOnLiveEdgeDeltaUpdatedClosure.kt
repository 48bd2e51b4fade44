/*
 * Holds one Long delta fixed at construction and passes it, with the metadata given to invoke, to
 * the adapter's onLiveEdgeDeltaUpdated.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnLiveEdgeDeltaUpdatedClosure(
    private val liveEdgeDelta: Long
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onLiveEdgeDeltaUpdated(metadata, liveEdgeDelta)
}
