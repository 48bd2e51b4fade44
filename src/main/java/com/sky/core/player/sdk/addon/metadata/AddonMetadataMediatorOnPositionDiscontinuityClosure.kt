/*
 * Keeps the reason String from construction and, on every invoke, calls the adapter's
 * onPositionDiscontinuity with the supplied metadata and that reason.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnPositionDiscontinuityClosure(
    private val reason: String
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onPositionDiscontinuity(metadata, reason)
}
