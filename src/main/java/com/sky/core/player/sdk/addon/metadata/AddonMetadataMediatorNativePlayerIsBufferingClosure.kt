package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance is buffering.
 */
internal object AddonMetadataMediatorNativePlayerIsBufferingClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * This is a stateless singleton, since buffering carries no payload; the adapter returns the
     * updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerIsBuffering(metadata)
    }
}
