/*
 * Holds a seek position in milliseconds and passes it to the addon's nativePlayerDidSeek.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplNativePlayerDidSeekClosure(private val positionInMs: Long) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerDidSeek(positionInMs)
    }
}
