package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

/**
 * A lambda function that forwards a bitrate change to the given addon.
 *
 * [bitrateBps] The new bitrate
 */
internal class AddonManagerImplBitrateChangedClosure(private val bitrateBps: Int) : (Addon) -> Unit {
    /**
     * The bitrate is captured once at construction, so every addon this is applied to receives the
     * same value in bits per second.
     */
    override operator fun invoke(addon: Addon) = addon.bitrateChanged(bitrateBps)
}
