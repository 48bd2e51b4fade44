/*
 * Captures a seekable range in milliseconds and, on invocation, passes it with the metadata to the
 * adapter, returning whatever the adapter returns.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorSeekableRangeChangedClosure(private val rangeInMilliseconds: ClosedRange<Long>) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.seekableRangeChanged(metadata, rangeInMilliseconds)
    }
}
