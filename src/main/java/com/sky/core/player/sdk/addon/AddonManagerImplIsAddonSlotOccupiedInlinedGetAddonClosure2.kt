/*
 * Checks the addon itself for AdvertisingAddon first, then the addon inside an
 * AddonMetadataMediator, so a wrapped advertising addon is still found; anything else gives null.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

object AddonManagerImplIsAddonSlotOccupiedInlinedGetAddonClosure2 : (Addon) -> AdvertisingAddon? {
    override fun invoke(addon: Addon): AdvertisingAddon? {
        return when (addon) {
            is AdvertisingAddon -> addon
            is AddonMetadataMediator -> addon.addon as? AdvertisingAddon
            else -> null
        }
    }
}
