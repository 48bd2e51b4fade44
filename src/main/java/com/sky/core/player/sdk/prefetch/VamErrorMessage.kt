/*
 * Builds onVamError text from the error's string form only when the function is invoked.
 */
package com.sky.core.player.sdk.prefetch

import com.sky.core.player.addon.common.error.AdBreakRequestError

internal class VamErrorMessage(
    private val error: AdBreakRequestError,
) : () -> String {
    override fun invoke(): String {
        return "onVamError $error"
    }
}
