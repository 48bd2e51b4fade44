/*
 * Carries the ExternalDisplayType whose external playback started and reports that start to an
 * Addon each time the function is invoked.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.ExternalDisplayType

internal class AddonManagerImplOnExternalPlaybackStartedClosure(private val screen: ExternalDisplayType) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onExternalPlaybackStarted(screen)
    }
}
