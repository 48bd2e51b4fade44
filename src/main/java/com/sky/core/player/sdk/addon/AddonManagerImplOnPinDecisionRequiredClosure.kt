/*
 * Stateless singleton function that signals an Addon that waiting for user input has started.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplOnPinDecisionRequiredClosure : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.userInputWaitStarted()
    }
}
