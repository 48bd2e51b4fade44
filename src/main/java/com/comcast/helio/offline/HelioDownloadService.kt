package com.comcast.helio.offline

import android.app.Notification
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.R
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import java.io.File
import java.util.concurrent.Executors

/**
 * Helio's download service, written from its caller (the SDK's download service): a media3
 * [DownloadService] whose subclass names the cache directory, the cache evictor and the online data
 * source, configures the download manager and builds the foreground notification. The download manager
 * and its cache are made once a process (a cache directory takes one cache only).
 */
abstract class HelioDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0
) {
    protected val notificationHelper: DownloadNotificationHelper by lazy {
        DownloadNotificationHelper(this, CHANNEL_ID)
    }

    protected abstract fun getCacheDirectory(): File

    protected abstract fun getCacheEvictor(): CacheEvictor

    protected abstract fun getOnlineDataSourceFactory(): HttpDataSource.Factory

    protected abstract fun configureDownloadManager(downloadManager: DownloadManager)

    protected abstract fun buildForegroundNotification(downloads: MutableList<Download>?): Notification

    override fun getDownloadManager(): DownloadManager = synchronized(HelioDownloadService) {
        manager ?: run {
            val databaseProvider = StandaloneDatabaseProvider(applicationContext)
            DownloadManager(
                applicationContext,
                databaseProvider,
                SimpleCache(getCacheDirectory(), getCacheEvictor(), databaseProvider),
                getOnlineDataSourceFactory(),
                Executors.newSingleThreadExecutor()
            ).also {
                configureDownloadManager(it)
                manager = it
            }
        }
    }

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        buildForegroundNotification(downloads)

    private companion object {
        const val FOREGROUND_NOTIFICATION_ID = 1000
        const val CHANNEL_ID = "helio_download_channel"
        var manager: DownloadManager? = null
    }
}
