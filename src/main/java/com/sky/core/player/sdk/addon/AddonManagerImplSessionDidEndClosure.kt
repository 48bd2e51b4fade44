/*
 * Adapts a given per-addon end block to this function type, so invoking it just runs that block on
 * the addon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionDidEndClosure(
    private val addonEndBlock: (Addon) -> Unit
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addonEndBlock(addon)
    }

}
