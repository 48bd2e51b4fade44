/*
 * Captures the error that leads to a retry and, on invocation, passes it with the metadata to the
 * adapter, returning the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.error.CommonPlayerError
import kotlin.jvm.internal.Lambda

internal class AddonMetadataMediatorSessionWillRetryClosure(private val error: CommonPlayerError) :
    Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.sessionWillRetry(metadata, error)
    }
}
