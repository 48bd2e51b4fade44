/*
 * Stores an end-of-event marker position in milliseconds and delivers it unchanged to each Addon
 * it is invoked on.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplOnEndOfEventMarkerReceivedClosure(private val markerPositionInMillis: Long) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onEndOfEventMarkerReceived(markerPositionInMillis)
    }
}
