/*
 * Binds one CommonTimedMetaData at construction; invoke calls the adapter's onTimedMetaData with
 * the supplied metadata and that timed data, returning the result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnTimedMetaDataClosure(
    private val timedMetaData: CommonTimedMetaData
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onTimedMetaData(metadata, timedMetaData)
}
