package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

/**
 * Carries both time values so each addon gets the SSAI-free and the full playback position.
 */
internal class AddonManagerImplPlaybackCurrentTimeChangedClosure(
    private val currentTimeWithoutSSAIinMillis: Long?,
    private val currentTimeInMillis: Long,
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        // Falls back to the full current time when no SSAI-free time is known
        addon.playbackCurrentTimeChangedWithoutSSAI(currentTimeWithoutSSAIinMillis ?: currentTimeInMillis)
        // Always sent after the SSAI-free call, with the full time even when the first call used
        // it as fallback.
        addon.playbackCurrentTimeChanged(currentTimeInMillis)
    }

}
