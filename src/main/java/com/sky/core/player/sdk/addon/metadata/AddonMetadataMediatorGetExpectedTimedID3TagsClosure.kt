package com.sky.core.player.sdk.addon.metadata

/**
 * Metadata update requesting the expected timed ID3 tags.
 */
internal object AddonMetadataMediatorGetExpectedTimedID3TagsClosure : (AddonMetadataAdapter<Any>, Any) -> Any {
    /**
     * This is a singleton because it carries no state, so one instance can serve every request.
     */
    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any,
    ): Any {
        return adapter.getExpectedTimedID3Tags(metadata)
    }
}
