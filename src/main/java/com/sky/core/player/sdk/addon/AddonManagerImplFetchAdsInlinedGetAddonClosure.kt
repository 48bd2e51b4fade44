package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AdvertisingAddon
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A lambda function that extracts an [AdvertisingAddon] from the given [Addon].
 *
 * It first checks whether the [Addon] itself implements [AdvertisingAddon].
 * If not, it checks whether the [Addon] is an [AddonMetadataMediator]
 * and if so tries to cast the wrapped [Addon] to an [AdvertisingAddon].
 *
 * Returns null if the [Addon] does not provide an [AdvertisingAddon] implementation.
 */
object AddonManagerImplFetchAdsInlinedGetAddonClosure : (Addon) -> AdvertisingAddon? {
    /**
     * Only one level of mediator is unwrapped, and a null result lets callers skip addons with no
     * advertising support.
     */
    override fun invoke(it: Addon) = (it as? AdvertisingAddon)
        ?: (it as? AddonMetadataMediator)?.let { it.addon as? AdvertisingAddon }
}
