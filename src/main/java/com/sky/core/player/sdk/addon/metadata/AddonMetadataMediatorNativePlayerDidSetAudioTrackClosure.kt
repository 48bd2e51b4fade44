/*
 * Function object holding one audio track's metadata; each invocation passes it, with the caller's
 * metadata, to nativePlayerDidSetAudioTrack and returns that call's result as is.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.data.track.CommonTrackMetadata

/**
 * Metadata update indicating the selection of an audio track.
 */
internal class AddonMetadataMediatorNativePlayerDidSetAudioTrackClosure(private val audioTrack: CommonTrackMetadata) : (AddonMetadataAdapter<Any>, Any) -> Any {
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerDidSetAudioTrack(metadata, audioTrack)
    }
}
