/*
 * Captures a playback position in milliseconds and, when invoked with an adapter and metadata,
 * forwards both to the adapter and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorPlaybackCurrentTimeChangedWithoutSSAIClosure(private val currentTimeInMillis: Long) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.playbackCurrentTimeChangedWithoutSSAI(metadata, currentTimeInMillis)
    }
}
