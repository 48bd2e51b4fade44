/*
 * Holds one player error and, when invoked with an addon, notifies it through sessionWillRetry
 * with that same error.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.CommonPlayerError
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionWillRetryClosure2(
    private val error: CommonPlayerError
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.sessionWillRetry(error)
    }

}
