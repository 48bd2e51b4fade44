/*
 * Function object that captures a width and height and passes both unchanged to videoSizeChanged
 * on the addon it receives.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplVideoSizeChangedClosure(
    private val width: Int,
    private val height: Int,
) : (Addon) -> (Unit) {
    override fun invoke(addon: Addon) {
        addon.videoSizeChanged(width, height)
    }
}
