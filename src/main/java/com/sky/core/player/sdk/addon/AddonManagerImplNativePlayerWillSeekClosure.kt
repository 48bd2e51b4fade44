/*
 * Holds the target position in milliseconds and passes it to the addon's nativePlayerWillSeek.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplNativePlayerWillSeekClosure(private val positionInMs: Long) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerWillSeek(positionInMs)
    }
}
