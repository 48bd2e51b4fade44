/*
 * Predicate over addons that returns true just for those that addonManager.isAdvertAddon reports
 * as advert addons.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionWillRetryClosure1x1(
    private val addonManager: AddonManagerImpl
) : Lambda<Boolean>(1), (Addon) -> Boolean {

    override fun invoke(it: Addon): Boolean {
        return addonManager.isAdvertAddon(it)
    }

}
