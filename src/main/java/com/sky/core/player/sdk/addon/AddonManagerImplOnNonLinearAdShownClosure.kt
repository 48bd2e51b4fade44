/*
 * Captures one NonLinearAdData and, when invoked with an Addon, tells that addon the non-linear ad
 * was shown.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.NonLinearAdData

internal class AddonManagerImplOnNonLinearAdShownClosure(private val nonLinearAdData: NonLinearAdData) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onNonLinearAdShown(nonLinearAdData)
    }
}
