/*
 * Stores a duration in milliseconds and, when invoked with an addon, reports that fixed value
 * through its durationChanged callback.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplPlaybackDurationChangedClosure(
    private val durationInMilliseconds: Long
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.durationChanged(durationInMilliseconds)
    }

}
