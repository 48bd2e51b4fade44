/*
 * A shared object with no captured state; invoking it asks the adapter to skip the current ad
 * break and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal object AddonMetadataMediatorSkipCurrentAdBreakClosure : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.skipCurrentAdBreak(metadata)
    }
}
