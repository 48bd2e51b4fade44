package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.data.CommonAdaptiveTrackSelectionInfo

/**
 * Notifies an [Addon] about changed [CommonAdaptiveTrackSelectionInfo].
 *
 * @property info The new track selection info
 */
internal class AddonManagerImplOnAdaptiveTrackSelectionInfoChangedClosure(private val info: CommonAdaptiveTrackSelectionInfo) :
    (Addon) -> Unit {
    /**
     * The info object is captured once and passed unchanged to each addon.
     */
    override fun invoke(it: Addon) {
        it.onAdaptiveTrackSelectionInfoChanged(info)
    }
}
