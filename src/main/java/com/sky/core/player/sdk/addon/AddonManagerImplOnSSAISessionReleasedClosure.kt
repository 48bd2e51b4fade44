/*
 * Stateless singleton function that notifies an Addon its SSAI session was released.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplOnSSAISessionReleasedClosure : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onSSAISessionReleased()
    }
}
