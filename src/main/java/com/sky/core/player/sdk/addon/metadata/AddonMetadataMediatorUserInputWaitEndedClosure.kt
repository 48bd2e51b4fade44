/*
 * A shared object with no fields; invoking it reports the end of a user-input wait to the adapter
 * and returns its result.
 */
package com.sky.core.player.sdk.addon.metadata

import kotlin.jvm.internal.Lambda

internal object AddonMetadataMediatorUserInputWaitEndedClosure : Lambda<Any>(2), Function2<AddonMetadataAdapter<Any>, Any, Any> {
    override fun invoke(
        updateMetadata: AddonMetadataAdapter<Any>,
        metadata: Any
    ): Any {
        return updateMetadata.onUserInputWaitEnd(metadata)
    }
}
