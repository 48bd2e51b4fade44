/*
 * Suspend callback that passes each restart flag to the player's restartRePlayer unchanged.
 */
package com.solroria.main

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x7(private val player: AdSupportedPlayer) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(restart: Boolean) {
        player.restartRePlayer(restart)
    }
}
