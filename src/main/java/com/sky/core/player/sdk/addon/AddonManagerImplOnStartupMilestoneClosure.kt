/*
 * Binds one StartupMilestone and reports it to an Addon through onStartupMilestone each time the
 * function runs.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.data.StartupMilestone

internal class AddonManagerImplOnStartupMilestoneClosure(
    private val milestone: StartupMilestone
) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onStartupMilestone(milestone)
    }
}
