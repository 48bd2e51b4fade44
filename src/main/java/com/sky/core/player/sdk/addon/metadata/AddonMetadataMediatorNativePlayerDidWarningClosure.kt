package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.CommonPlayerWarning

/**
 * Metadata update indicating that the native player instance is reporting a warning.
 */
internal class AddonMetadataMediatorNativePlayerDidWarningClosure(private val warning: CommonPlayerWarning) : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * The captured warning goes to the adapter with the current metadata, and the adapter's return
     * value becomes the new metadata.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.nativePlayerDidWarning(metadata, warning)
    }
}
