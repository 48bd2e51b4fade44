/*
 * Function object that forwards its captured prefetch stage to the addon it is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.PrefetchConfigAddon
import com.sky.core.player.addon.common.session.PrefetchStage

internal class AddonManagerImplUpdatePrefetchStageClosure(
    private val prefetchStage: PrefetchStage,
) : (Addon) -> (Unit) {
    override fun invoke(addon: Addon) {
        // Addons that do not implement PrefetchConfigAddon are skipped with no effect.
        if (addon is PrefetchConfigAddon) {
            addon.updatePrefetchStage(prefetchStage)
        }
    }
}
