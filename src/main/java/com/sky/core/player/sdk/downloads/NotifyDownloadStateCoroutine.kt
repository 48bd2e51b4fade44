/*
 * Suspending task that maps a media3 Download through the manager's mapDownloadItem and reports
 * the result to the observer passed in, not to the manager's own observer.
 */
package com.sky.core.player.sdk.downloads

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope

internal class NotifyDownloadStateCoroutine(private val observer: DownloadObserver, private val manager: DownloadManagerImpl, private val download: Download) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        observer.onDownloadStateChanged(manager.mapDownloadItem(download))
    }
}
