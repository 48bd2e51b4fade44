/*
 * Holds the player volume as a Float and passes it to the addon's nativePlayerVolumeDidChange.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplNativePlayerVolumeDidChangeClosure(private val volume: Float) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerVolumeDidChange(volume)
    }
}
