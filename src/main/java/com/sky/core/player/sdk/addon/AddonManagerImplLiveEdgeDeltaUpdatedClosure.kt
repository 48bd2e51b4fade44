/*
 * Holds a live edge delta and hands it to the given addon's onLiveEdgeDeltaUpdated.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal class AddonManagerImplLiveEdgeDeltaUpdatedClosure(private val liveEdgeDelta: Long) : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.onLiveEdgeDeltaUpdated(liveEdgeDelta)
    }
}
