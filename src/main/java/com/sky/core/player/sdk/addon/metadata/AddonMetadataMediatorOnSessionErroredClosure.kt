/*
 * Stateless object; invoke passes only the metadata to the adapter's onSessionErrored and returns
 * that result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal object AddonMetadataMediatorOnSessionErroredClosure : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onSessionErrored(metadata)
}
