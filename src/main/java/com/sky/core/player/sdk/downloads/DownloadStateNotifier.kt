/*
 * Reports the item's state change to the manager's observer if one is set, and returns null when
 * none is set.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.downloads.DownloadItem

internal class DownloadStateNotifier(private val manager: DownloadManagerImpl, private val item: DownloadItem) : () -> Unit? {
    override fun invoke(): Unit? = manager.downloadObserver?.onDownloadStateChanged(item)
}
