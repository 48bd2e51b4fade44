/*
 * Captures a map of startup options and passes that same map instance to every Addon it is invoked
 * with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplOnStartupOptionsChangedClosure(private val options: Map<String, Any>) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onStartupOptionsChanged(options)
    }
}
