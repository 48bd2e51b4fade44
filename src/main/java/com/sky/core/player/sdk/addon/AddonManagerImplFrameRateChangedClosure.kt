package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

/**
 * An action that notifies an [Addon] of a frame rate change.
 * It simply calls the [Addon.frameRateChanged] method on the target addon.
 *
 * @param frameRate The new frame rate.
 */
internal class AddonManagerImplFrameRateChangedClosure(
    private val frameRate: Float
) : (Addon) -> Unit {
    override operator fun invoke(addon: Addon) {
        // The frame rate is passed unchanged, with no range check here.
        addon.frameRateChanged(frameRate)
    }
}
