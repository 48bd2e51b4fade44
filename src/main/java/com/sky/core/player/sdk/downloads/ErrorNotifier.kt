/*
 * Forwards a download error to the manager's current observer, and the error is dropped when no
 * observer is set; AcquireLicenseAction uses it as the license failure handler.
 */
package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.exception.DownloadError

internal class ErrorNotifier(private val manager: DownloadManagerImpl) : ((DownloadError) -> Unit) {
    override fun invoke(error: DownloadError) = notifyError(error)

    private fun notifyError(error: DownloadError) {
        manager.downloadObserver?.onDownloadError(error)
    }
}
