/*
 * Supplies a fixed log text announcing a recoverable error and a retry.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

internal object RecoverableErrorMessageProvider : () -> String {
    override fun invoke(): String = "Player error is recoverable. Retrying playback."
}
