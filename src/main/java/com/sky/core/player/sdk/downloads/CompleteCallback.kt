/*
 * Wraps delivery of a download item to a completable's completion handler as a no-argument action,
 * which StoreOfflineDataAction posts through runInForeground.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.exception.DownloadError

internal class CompleteCallback(private val completable: Completable<DownloadItem, DownloadError>, private val item: DownloadItem) : (() -> Unit) {
    override fun invoke() = completable.onComplete.invoke(item)
}
