/*
 * Wraps the properties of a detected external display as an (Addon) -> Unit function, so one error
 * report can be delivered to many addons.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.DisplayProperties

internal class AddonManagerImplOnExternalDisplayDetectedErrorClosure(private val displayProperties: DisplayProperties) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onExternalDisplayDetectedError(displayProperties)
    }
}
