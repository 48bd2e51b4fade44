/*
 * Stateless singleton that, when invoked with an addon, tells it that its session will end.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import kotlin.jvm.internal.Lambda

internal object AddonManagerImplSessionWillEndClosure : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.sessionWillEnd()
    }

}
