package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating a change in the playback bitrate.
 */
internal class AddonMetadataMediatorBitrateChangedClosure(private val bitrateBps: Int) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The adapter gets the current metadata and the bitrate in bits per second, and its return
     * value is the updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.bitrateChanged(metadata, bitrateBps)
    }
}
