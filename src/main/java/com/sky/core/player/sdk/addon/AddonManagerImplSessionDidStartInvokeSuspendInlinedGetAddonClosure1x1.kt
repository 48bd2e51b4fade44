/*
 * Stateless singleton that maps an addon to its ServerSideAdInsertion view, or to null when
 * neither the addon nor a mediator-wrapped addon implements that type.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator
import kotlin.jvm.internal.Lambda

object AddonManagerImplSessionDidStartInvokeSuspendInlinedGetAddonClosure1x1 : Lambda<ServerSideAdInsertion?>(1), (Addon) -> ServerSideAdInsertion? {

    // Resolves the addon itself or the one wrapped by a metadata mediator
    override fun invoke(it: Addon): ServerSideAdInsertion? {
        // The direct check runs first, so a mediator that is itself ServerSideAdInsertion is
        // returned without unwrapping.
        return when (it) {
            is ServerSideAdInsertion -> it
            is AddonMetadataMediator -> it.addon as? ServerSideAdInsertion
            else -> null
        }
    }

}
