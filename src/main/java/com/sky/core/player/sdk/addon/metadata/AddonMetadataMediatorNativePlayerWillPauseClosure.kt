package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance is about to initiate a pause.
 */
internal object AddonMetadataMediatorNativePlayerWillPauseClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * A pause carries no payload, so one shared instance serves every pause, and the adapter
     * returns the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillPause(metadata)
    }
}
