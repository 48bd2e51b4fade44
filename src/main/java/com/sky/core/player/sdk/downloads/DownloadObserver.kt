package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.exception.DownloadError

/**
 * Told by the [DownloadManager] about its downloads; written from its callers (the download manager and
 * its notifiers): a state change, a progress update and an error of one download.
 */
interface DownloadObserver {
    fun onDownloadStateChanged(downloadItem: DownloadItem)

    fun onProgressUpdate(downloadItem: DownloadItem)

    fun onDownloadError(error: DownloadError)
}
