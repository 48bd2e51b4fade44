/*
 * Singleton with no captured data whose invoke calls onSessionEndAfterContentFinished with just
 * the metadata and returns the adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal object AddonMetadataMediatorOnSessionEndAfterContentFinishedClosure : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onSessionEndAfterContentFinished(metadata)
}
