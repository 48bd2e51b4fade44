/*
 * Builds performAction text from the action's string form only when the function is invoked.
 */
package com.sky.core.player.sdk.prefetch

import com.sky.core.player.addon.common.AddonManagerAction

internal class PerformActionMessage(
    private val action: AddonManagerAction,
) : () -> String {
    override fun invoke(): String {
        return "performAction $action"
    }
}
