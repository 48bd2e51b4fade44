/*
 * Stateless object; invoke passes only the metadata to the adapter's onSessionKilled and returns
 * that result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal object AddonMetadataMediatorOnSessionKilledClosure : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onSessionKilled(metadata)
}
