/*
 * Stateless singleton function object that calls userInputWaitEnded on whichever addon it
 * receives.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplUserInputWaitEndedClosure : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.userInputWaitEnded()
    }
}
