package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating that the native player instance has completed a seek.
 */
internal class AddonMetadataMediatorNativePlayerDidSeekClosure(private val positionInMs: Long) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The position is the seek target in milliseconds, forwarded unchanged, and the adapter
     * returns the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerDidSeek(metadata, positionInMs)
    }
}
