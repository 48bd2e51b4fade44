package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

/**
 * A lambda function that extracts an [AdQuartileListener] from the given [Addon].
 *
 * It first checks whether the [Addon] itself implements [AdQuartileListener].
 * If not, it checks whether the [Addon] is an [AddonMetadataMediator]
 * and if so tries to cast the wrapped [Addon] to an [AdQuartileListener].
 *
 * Returns null if the [Addon] does not provide an [AdQuartileListener] implementation.
 */
object AddonManagerImplDispatchCompanionOnQuartileReachedInlinedGetAddonsClosure : (Addon) -> AdQuartileListener? {
    /**
     * A direct implementation wins over a wrapped one, so a mediator that is itself an
     * AdQuartileListener is returned without looking at its wrapped addon.
     */
    override fun invoke(it: Addon) = (it as? AdQuartileListener)
        ?: (it as? AddonMetadataMediator)?.let { it.addon as? AdQuartileListener }
}
