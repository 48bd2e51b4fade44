/*
 * Function object holding one text track's metadata; each invocation passes it, with the caller's
 * metadata, to nativePlayerDidSetTextTrack and returns that call's result as is.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.data.track.CommonTrackMetadata

/**
 * Metadata update indicating the selection of a text track.
 */
internal class AddonMetadataMediatorNativePlayerDidSetTextTrackClosure(private val textTrack: CommonTrackMetadata) : (AddonMetadataAdapter<Any>, Any) -> Any {
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerDidSetTextTrack(metadata, textTrack)
    }
}
