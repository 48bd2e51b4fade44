/*
 * Returns the addon as a ServerSideAdInsertion when it implements one, or the addon wrapped by an
 * AddonMetadataMediator when that does, and null in every other case.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ServerSideAdInsertion
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

object AddonManagerImplIsAddonSlotOccupiedInlinedGetAddonClosure : (Addon) -> ServerSideAdInsertion? {
    override fun invoke(addon: Addon): ServerSideAdInsertion? {
        return when (addon) {
            is ServerSideAdInsertion -> addon
            is AddonMetadataMediator -> addon.addon as? ServerSideAdInsertion
            else -> null
        }
    }
}
