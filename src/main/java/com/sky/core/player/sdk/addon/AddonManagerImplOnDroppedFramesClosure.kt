/*
 * Binds a dropped-frame count so it can be passed to any Addon later.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplOnDroppedFramesClosure(private val droppedFrames: Int) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onDroppedFrames(droppedFrames)
    }
}
