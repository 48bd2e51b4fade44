package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.session.UserMetadata

/**
 * A lambda function that passes the user metadata to the given addon.
 *
 * [userMetadata] The User Metadata Object to pass
 */
internal class AddonManagerImplFetchAdsClosure2x1(private val userMetadata: UserMetadata) : (Addon) -> Unit {
    /**
     * Every addon receives the same captured metadata instance.
     */
    override operator fun invoke(it: Addon) = it.onUserMetadataReceived(userMetadata)
}
