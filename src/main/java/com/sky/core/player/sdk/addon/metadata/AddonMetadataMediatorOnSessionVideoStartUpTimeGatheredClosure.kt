/*
 * Holds the list of VideoStartUpTime values given at construction and passes that list, together
 * with the metadata, to onSessionVideoStartUpTimeGathered whenever invoked, returning the
 * adapter's result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.logging.VideoStartUpTime
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnSessionVideoStartUpTimeGatheredClosure(
    private val times: List<VideoStartUpTime>
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onSessionVideoStartUpTimeGathered(metadata, times)
}
