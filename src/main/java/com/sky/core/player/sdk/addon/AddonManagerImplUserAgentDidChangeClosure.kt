/*
 * Function object that passes its captured user agent to userAgentDidChange on the addon it
 * receives.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplUserAgentDidChangeClosure(
    private val userAgent: String,
) : (Addon) -> (Unit) {
    override fun invoke(addon: Addon) {
        addon.userAgentDidChange(userAgent)
    }
}
