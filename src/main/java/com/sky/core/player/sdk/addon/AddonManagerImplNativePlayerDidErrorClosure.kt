/*
 * Captures one player error so the same error reaches nativePlayerDidError of whichever addon it
 * is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.CommonPlayerError

internal class AddonManagerImplNativePlayerDidErrorClosure(private val playerError: CommonPlayerError) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerDidError(playerError)
    }
}
