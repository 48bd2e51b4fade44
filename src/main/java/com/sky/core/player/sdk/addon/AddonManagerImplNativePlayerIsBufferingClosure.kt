/*
 * Stateless singleton telling the given addon, via nativePlayerIsBuffering, that playback is
 * buffering.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplNativePlayerIsBufferingClosure : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerIsBuffering()
    }
}
