/*
 * Holds one ScreenState from construction and, when invoked with an adapter and metadata, calls
 * onScreenStateChanged with the metadata and that state, returning the result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.ScreenState
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnScreenStateChangedClosure(
    private val screenState: ScreenState
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onScreenStateChanged(metadata, screenState)
}
