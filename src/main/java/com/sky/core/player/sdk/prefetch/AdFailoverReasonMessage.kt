/*
 * Formats the reason and detail as log text only when invoked; a null detail appears as null.
 */
package com.sky.core.player.sdk.prefetch

internal class AdFailoverReasonMessage(
    private val reason: String,
    private val detail: String?,
) : () -> String {
    override fun invoke(): String {
        return "onAdFailoverReason $reason: $detail"
    }
}
