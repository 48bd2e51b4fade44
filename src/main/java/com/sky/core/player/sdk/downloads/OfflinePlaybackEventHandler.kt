/*
 * Download event handler that passes the license of offline playback events to the manager and
 * ignores every other event type.
 */
package com.sky.core.player.sdk.downloads

internal class OfflinePlaybackEventHandler(private val manager: DownloadManagerImpl) : (suspend (DownloadEvent) -> Unit) {
    override suspend fun invoke(event: DownloadEvent) {
        if (event is DownloadEvent.OfflinePlayback) manager.handleOfflineLicense(event.license)
    }
}
