/*
 * Passes a discontinuity reason string through to an Addon's onPositionDiscontinuity, unchanged,
 * on every invocation.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplOnPositionDiscontinuityClosure(private val reason: String) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.onPositionDiscontinuity(reason)
    }
}
