/*
 * Suspending task that registers an OfflinePlaybackEventHandler with the event manager, so offline
 * playback events start reaching the download manager's license handling.
 */
package com.sky.core.player.sdk.downloads

import kotlinx.coroutines.CoroutineScope

internal class OfflinePlaybackSubscriber(private val events: DownloadEventManager, private val manager: DownloadManagerImpl) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        events.subscribe(OfflinePlaybackEventHandler(manager))
    }
}
