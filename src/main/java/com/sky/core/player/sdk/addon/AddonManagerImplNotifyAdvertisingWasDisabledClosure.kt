/*
 * Holds the reason advertising was disabled and passes that same reason to
 * notifyAdvertisingWasDisabled of whichever addon it is invoked with.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.ads.AdvertisingDisabledReason

internal class AddonManagerImplNotifyAdvertisingWasDisabledClosure(private val reason: AdvertisingDisabledReason) :
    (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.notifyAdvertisingWasDisabled(reason)
    }
}
