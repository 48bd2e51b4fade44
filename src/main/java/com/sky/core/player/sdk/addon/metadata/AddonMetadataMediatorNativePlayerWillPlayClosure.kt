package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance is about to initiate a play.
 */
internal object AddonMetadataMediatorNativePlayerWillPlayClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * A play carries no payload, so one shared instance serves every play, and the adapter returns
     * the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillPlay(metadata)
    }
}
