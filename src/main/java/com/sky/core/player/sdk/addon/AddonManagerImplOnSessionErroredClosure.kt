/*
 * Stateless singleton function that notifies an Addon the session errored; it carries no error
 * detail.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplOnSessionErroredClosure : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onSessionErrored()
    }
}
