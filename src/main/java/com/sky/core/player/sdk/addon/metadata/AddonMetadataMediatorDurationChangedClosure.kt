package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update indicating a change in the duration of the current playback.
 */
internal class AddonMetadataMediatorDurationChangedClosure(private val durationInMilliseconds: Long) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The stored duration in milliseconds is passed on unchanged, and whatever the adapter returns
     * replaces the metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.durationChanged(metadata, durationInMilliseconds)
    }
}
