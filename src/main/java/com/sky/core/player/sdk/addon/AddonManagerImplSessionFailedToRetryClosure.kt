/*
 * Holds one player error and, when invoked with an addon, reports it through sessionFailedToRetry,
 * passing the same error to every addon.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.error.CommonPlayerError
import kotlin.jvm.internal.Lambda

internal class AddonManagerImplSessionFailedToRetryClosure(
    private val error: CommonPlayerError
) : Lambda<Unit>(1), (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.sessionFailedToRetry(error)
    }

}
