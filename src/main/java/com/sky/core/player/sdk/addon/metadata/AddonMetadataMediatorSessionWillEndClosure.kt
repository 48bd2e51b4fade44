/*
 * A single shared object with no captured state; invoking it tells the adapter the session will
 * end and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal object AddonMetadataMediatorSessionWillEndClosure : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.sessionWillEnd(metadata)
    }
}
