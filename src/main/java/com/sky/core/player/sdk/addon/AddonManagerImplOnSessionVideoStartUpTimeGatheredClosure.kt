/*
 * Keeps the gathered list of VideoStartUpTime entries and hands that same list reference, not a
 * copy, to each Addon it is invoked on.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.logging.VideoStartUpTime

internal class AddonManagerImplOnSessionVideoStartUpTimeGatheredClosure(
    private val times: List<VideoStartUpTime>
) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onSessionVideoStartUpTimeGathered(times)
    }
}
