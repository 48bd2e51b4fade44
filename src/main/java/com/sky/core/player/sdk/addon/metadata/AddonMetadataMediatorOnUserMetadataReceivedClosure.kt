/*
 * Stores a UserMetadata value when built and, on invoke, passes the given metadata plus that value
 * to onUserMetadataReceived, returning its result.
 */
package com.sky.core.player.sdk.addon.metadata

import com.sky.core.player.addon.common.session.UserMetadata
import kotlin.jvm.functions.Function2

internal class AddonMetadataMediatorOnUserMetadataReceivedClosure(
    private val userMetadata: UserMetadata
) : Function2<AddonMetadataAdapter<Any>, Any, Any> {

    override fun invoke(
        adapter: AddonMetadataAdapter<Any>,
        metadata: Any
    ) = adapter.onUserMetadataReceived(metadata, userMetadata)
}
