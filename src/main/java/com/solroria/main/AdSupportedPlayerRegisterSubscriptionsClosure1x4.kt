package com.solroria.main

internal class AdSupportedPlayerRegisterSubscriptionsClosure1x4(private val player: AdSupportedPlayer) : suspend (Map<*, *>) -> Unit {
    override suspend operator fun invoke(cameras: Map<*, *>) {
        // Passes the map through without checking its key or value types.
        player.onAvailableCameras(cameras)
    }
}
