/*
 * Stateless singleton function telling an Addon that the session ended after its content finished.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplOnSessionEndAfterContentFinishedClosure : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onSessionEndAfterContentFinished()
    }
}
