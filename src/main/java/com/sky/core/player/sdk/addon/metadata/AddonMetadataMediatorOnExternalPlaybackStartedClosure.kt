/*
 * Keeps the ExternalDisplayType given when built; each invoke hands the supplied metadata plus
 * that screen to the adapter's onExternalPlaybackStarted and returns what it returns.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.ExternalDisplayType
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnExternalPlaybackStartedClosure(
    private val screen: ExternalDisplayType
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onExternalPlaybackStarted(metadata, screen)
}
