/*
 * Stateless singleton function that, given an adapter and a metadata value, returns whatever
 * getSSAIAdverts yields for that metadata.
 */
package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update requesting the SSAI adverts.
 */
internal object AddonMetadataMediatorGetSSAIAdvertsClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.getSSAIAdverts(metadata)
    }
}
