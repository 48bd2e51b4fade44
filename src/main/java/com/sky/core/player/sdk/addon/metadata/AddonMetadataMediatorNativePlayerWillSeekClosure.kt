package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance is about to initiate a seek to the given position in milliseconds.
 */
internal class AddonMetadataMediatorNativePlayerWillSeekClosure(private val positionInMs: Long) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The target position in milliseconds is passed on before the seek happens, and the adapter
     * returns the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerWillSeek(metadata, positionInMs)
    }
}
