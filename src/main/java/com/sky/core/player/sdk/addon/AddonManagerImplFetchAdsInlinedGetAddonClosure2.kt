package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ClientSideAdInsertion
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A lambda function that extracts a [ClientSideAdInsertion] from the given [Addon].
 *
 * It first checks whether the [Addon] itself implements [ClientSideAdInsertion].
 * If not, it checks whether the [Addon] is an [AddonMetadataMediator]
 * and if so tries to cast the wrapped [Addon] to a [ClientSideAdInsertion].
 *
 * Returns null if the [Addon] does not provide an [ClientSideAdInsertion] implementation.
 */
object AddonManagerImplFetchAdsInlinedGetAddonClosure2 : (Addon) -> ClientSideAdInsertion? {
    /**
     * The direct cast is checked first, so a mediator that itself implements ClientSideAdInsertion
     * is returned rather than its wrapped addon.
     */
    override fun invoke(it: Addon) = (it as? ClientSideAdInsertion)
        ?: (it as? AddonMetadataMediator)?.let { it.addon as? ClientSideAdInsertion }
}
