package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance is about to initiate a stop.
 */
internal object AddonMetadataMediatorNativePlayerWillStopClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * A stop carries no payload, so one shared instance serves every stop, and the adapter returns
     * the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillStop(metadata)
    }
}
