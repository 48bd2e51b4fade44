/*
 * Wraps delivery of a fixed download error to a completable's error handler as a no-argument
 * action, the failure counterpart of CompleteCallback.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.exception.DownloadError

internal class ErrorCallback(private val completable: Completable<DownloadItem, DownloadError>, private val error: DownloadError) : (() -> Unit) {
    override fun invoke() = completable.onError.invoke(error)
}
