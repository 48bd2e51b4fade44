package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance intends to set the audio track.
 */
internal object AddonMetadataMediatorNativePlayerWillSetAudioTrackClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * Unlike the did-set closure, no track is passed here, so the adapter sees only the current
     * metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillSetAudioTrack(metadata)
    }
}
