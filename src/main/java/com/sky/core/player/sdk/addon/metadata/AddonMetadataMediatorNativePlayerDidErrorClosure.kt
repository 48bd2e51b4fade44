package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.CommonPlayerError

/**
 * Metadata update indicating that the native player instance has encountered an error.
 */
internal class AddonMetadataMediatorNativePlayerDidErrorClosure(private val error: CommonPlayerError) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The captured player error is handed to the adapter alongside the current metadata, and the
     * returned value replaces that metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerDidError(metadata, error)
    }
}
