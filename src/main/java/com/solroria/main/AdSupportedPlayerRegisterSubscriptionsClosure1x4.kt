/*
 * Suspend callback that hands each map of available cameras, with string keys and values, to the
 * player's onAvailableCameras.
 */
package com.solroria.main

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x4(private val player: AdSupportedPlayer) : suspend (Map<String, String>) -> Unit {
    override suspend operator fun invoke(cameras: Map<String, String>) {
        // Passes the camera map through unchanged.
        player.onAvailableCameras(cameras)
    }
}
