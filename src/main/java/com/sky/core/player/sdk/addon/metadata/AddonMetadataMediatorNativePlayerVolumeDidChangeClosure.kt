package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating a change in the native player's volume.
 */
internal class AddonMetadataMediatorNativePlayerVolumeDidChangeClosure(private val volume: Float) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The volume is forwarded as given, with no range check here, and the adapter returns the
     * updated metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerVolumeDidChange(metadata, volume)
    }
}
