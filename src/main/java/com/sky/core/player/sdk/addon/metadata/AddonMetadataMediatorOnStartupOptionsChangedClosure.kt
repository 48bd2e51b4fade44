/*
 * Keeps the String-keyed options map from construction and hands it, with the metadata, to the
 * adapter's onStartupOptionsChanged on invoke.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnStartupOptionsChangedClosure(
    private val options: Map<String, Any>
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onStartupOptionsChanged(metadata, options)
}
