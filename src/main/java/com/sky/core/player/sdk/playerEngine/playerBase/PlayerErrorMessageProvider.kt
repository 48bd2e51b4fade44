/*
 * Supplies a fixed log text saying that a player error was detected.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal object PlayerErrorMessageProvider : () -> String {
    override fun invoke(): String = "Player error detected"
}
