/*
 * Stateless singleton function notifying an Addon that the session was killed, passing no
 * arguments.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplOnSessionKilledClosure : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onSessionKilled()
    }
}
