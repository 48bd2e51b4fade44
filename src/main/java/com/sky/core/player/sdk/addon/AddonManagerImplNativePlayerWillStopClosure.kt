/*
 * Stateless singleton that calls nativePlayerWillStop on the given addon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplNativePlayerWillStopClosure : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerWillStop()
    }
}
