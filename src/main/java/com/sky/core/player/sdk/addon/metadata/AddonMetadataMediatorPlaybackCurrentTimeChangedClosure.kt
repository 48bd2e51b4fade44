/*
 * Captures currentTimeInMillis at construction and forwards it with the metadata to
 * playbackCurrentTimeChanged whenever invoked, returning the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorPlaybackCurrentTimeChangedClosure(
    private val currentTimeInMillis: Long
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.playbackCurrentTimeChanged(metadata, currentTimeInMillis)
}
