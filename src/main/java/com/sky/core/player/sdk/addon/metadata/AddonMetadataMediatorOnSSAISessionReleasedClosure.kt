/*
 * A stateless singleton: invoke only forwards the metadata to the adapter's onSSAISessionReleased,
 * so the same object serves every call.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal object AddonMetadataMediatorOnSSAISessionReleasedClosure : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onSSAISessionReleased(metadata)
}
