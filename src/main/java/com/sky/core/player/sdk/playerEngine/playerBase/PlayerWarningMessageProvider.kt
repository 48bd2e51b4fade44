/*
 * Supplies a fixed log text saying that a player warning was detected.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal object PlayerWarningMessageProvider : () -> String {
    override fun invoke(): String = "Player warning detected"
}
