/*
 * Captures a StartupMilestone when built; invoking with an adapter and metadata calls
 * onStartupMilestone with the metadata and that milestone, returning its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.data.StartupMilestone
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnStartupMilestoneClosure(
    private val milestone: StartupMilestone
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onStartupMilestone(metadata, milestone)
}
