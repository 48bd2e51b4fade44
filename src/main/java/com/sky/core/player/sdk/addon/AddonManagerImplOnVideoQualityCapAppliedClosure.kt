/*
 * Holds one video quality cap event and, whenever invoked with an addon, passes that same event to
 * its onVideoQualityCapApplied callback.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.VideoQualityCapEvent
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplOnVideoQualityCapAppliedClosure(
    private val cap: VideoQualityCapEvent
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(it: Addon) {
        it.onVideoQualityCapApplied(cap)
    }

}
