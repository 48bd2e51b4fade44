/*
 * Closed set of commands passed to AddonManagerDelegate.performAction; because the class is
 * sealed, a when over it covers every case without an else branch.
 */
package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.playout.CommonStopReason
import com.sky.core.player.addon.common.playout.DisplayProperties

sealed class AddonManagerAction {
    object Play : AddonManagerAction()
    object Pause : AddonManagerAction()
    object Seek : AddonManagerAction()
    data class Stop(val reason: CommonStopReason, val displayProperties: DisplayProperties? = null) : AddonManagerAction()
    data class SetMaximumBitrate(val maximumBitrateBps: Long?) : AddonManagerAction()
}
