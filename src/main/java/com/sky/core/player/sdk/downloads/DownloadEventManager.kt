package com.sky.core.player.sdk.downloads

/**
 * Interface that manages receiving and broadcasting Download Events
 */
interface DownloadEventManager {

    /**
     * Method to receive a [DownloadEvent]
     */
    suspend fun subscribe(subscriber: suspend (DownloadEvent) -> Unit)

    /**
     * Method to broadcast a [DownloadEvent]
     */
    fun broadcast(event: DownloadEvent)
}
