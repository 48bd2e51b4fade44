/*
 * Holds the new ScreenState and forwards it to onScreenStateChanged of whichever Addon the
 * function is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.ScreenState

internal class AddonManagerImplOnScreenStateChangedClosure(private val screenState: ScreenState) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onScreenStateChanged(screenState)
    }
}
