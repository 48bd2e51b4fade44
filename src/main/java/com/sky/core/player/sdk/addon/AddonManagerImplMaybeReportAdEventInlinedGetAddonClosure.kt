/*
 * Returns the addon as a ClientSideAdInsertion when it implements one, or the addon wrapped by an
 * AddonMetadataMediator when that does, and null in every other case.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ClientSideAdInsertion
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

object AddonManagerImplMaybeReportAdEventInlinedGetAddonClosure : (Addon) -> ClientSideAdInsertion? {
    override fun invoke(addon: Addon): ClientSideAdInsertion? {
        return when (addon) {
            is ClientSideAdInsertion -> addon
            is AddonMetadataMediator -> addon.addon as? ClientSideAdInsertion
            else -> null
        }
    }
}
