package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating a change in the frame rate.
 */
internal class AddonMetadataMediatorFrameRateChangedClosure(private val frameRate: Float) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The frame rate captured at construction is forwarded as is, and the adapter's result becomes
     * the new metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.frameRateChanged(metadata, frameRate)
    }
}
