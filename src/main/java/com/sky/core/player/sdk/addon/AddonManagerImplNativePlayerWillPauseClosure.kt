/*
 * Stateless singleton that calls nativePlayerWillPause on the given addon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplNativePlayerWillPauseClosure : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerWillPause()
    }
}
