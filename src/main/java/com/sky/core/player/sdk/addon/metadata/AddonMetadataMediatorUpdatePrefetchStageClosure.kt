/*
 * Captures a prefetch stage and, on invocation, hands it with the given metadata to the adapter's
 * prefetch update, returning what the adapter returns.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.session.PrefetchStage
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorUpdatePrefetchStageClosure(private val prefetchStage: PrefetchStage) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.updatePrefetchStage(metadata, prefetchStage)
    }
}
