package com.sky.core.player.sdk.downloads

import android.app.Notification
import com.sky.core.player.sdk.common.downloads.DownloadItem

/**
 * An application's notifications for downloads (see [DownloadHandler]); written from its caller, the download
 * service: null from either method leaves the service's default notification.
 */
interface DownloadNotificationsHandler {
    fun buildInProgressNotification(downloads: List<DownloadItem>): Notification?

    fun buildNotification(download: DownloadItem, notificationId: Int): Notification?
}
