package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdQuartileListener
import com.sky.core.player.sdk.addon.metadata.AddonMetadataMediator

// Resolves an addon (or the addon wrapped by a metadata mediator) to an AdQuartileListener, or null.
object AddonManagerImplOnReportAdQuartileReachedInlinedGetAddonsClosure : (Addon) -> Any? {

    /**
     * Direct listeners win; a mediator is unwrapped once, and anything else yields null, so
     * callers must skip nulls.
     */
    override fun invoke(addon: Addon): AdQuartileListener? = when (addon) {
        is AdQuartileListener -> addon
        is AddonMetadataMediator -> addon.addon as? AdQuartileListener
        else -> null
    }
}
