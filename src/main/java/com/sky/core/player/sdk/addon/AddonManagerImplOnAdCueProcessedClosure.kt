package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.scte35Parser.data.AdCue

/**
 * Notifies an [Addon] that the given [AdCue] has been processed.
 *
 * @property adCue The processed ad cue
 */
internal class AddonManagerImplOnAdCueProcessedClosure(private val adCue: AdCue) : (Addon) -> Unit {
    /**
     * The cue is captured once and forwarded unchanged to each addon this closure is applied to.
     */
    override fun invoke(addon: Addon) {
        addon.onAdCueProcessed(adCue)
    }
}
