/*
 * Holds one DeviceHealth snapshot and forwards it to whichever Addon this function object is
 * invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.DeviceHealth

internal class AddonManagerImplOnDeviceHealthUpdateClosure(private val deviceHealth: DeviceHealth) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onDeviceHealthUpdate(deviceHealth)
    }
}
