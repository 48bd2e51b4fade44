/*
 * Suspend callback that tells the player the loaded camera id changed, ignoring the id's value.
 */
package com.solroria.main

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x3(private val player: AdSupportedPlayer) : suspend (String) -> Unit {
    override suspend operator fun invoke(cameraId: String) {
        player.onLoadedCameraIdChanged()
    }
}
