/*
 * Captures one player warning so the same warning reaches nativePlayerDidWarning of whichever
 * addon it is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.CommonPlayerWarning

internal class AddonManagerImplNativePlayerDidWarningClosure(private val playerWarning: CommonPlayerWarning) :
    (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerDidWarning(playerWarning)
    }
}
