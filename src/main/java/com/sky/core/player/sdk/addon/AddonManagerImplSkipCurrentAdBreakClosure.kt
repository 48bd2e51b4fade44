/*
 * Stateless singleton that, when invoked with an addon, asks it to skip the current ad break.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal object AddonManagerImplSkipCurrentAdBreakClosure : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.skipCurrentAdBreak()
    }

}
