/*
 * Captures an ExternalDisplayType at construction and, when invoked with an adapter and a metadata
 * value, passes both to onExternalPlaybackEnded, returning that call's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.ExternalDisplayType
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnExternalPlaybackEndedClosure(
    private val screen: ExternalDisplayType
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onExternalPlaybackEnded(metadata, screen)
}
