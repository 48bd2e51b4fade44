/*
 * Captures the video width and height and, when invoked, passes them in that order with the
 * metadata to the adapter, returning its result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorVideoSizeChangedClosure(private val width: Int, private val height: Int) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.videoSizeChanged(metadata, width, height)
    }
}
