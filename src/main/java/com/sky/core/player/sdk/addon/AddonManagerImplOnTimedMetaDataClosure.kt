/*
 * Holds one CommonTimedMetaData item and delivers it to an Addon's onTimedMetaData whenever this
 * function object is invoked.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.CommonTimedMetaData

internal class AddonManagerImplOnTimedMetaDataClosure(private val timedMetaData: CommonTimedMetaData) : (Addon) -> Unit {

    override fun invoke(addon: Addon) {
        addon.onTimedMetaData(timedMetaData)
    }
}
