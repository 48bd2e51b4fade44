/*
 * Runs the background download service. It configures ExoPlayer's download manager from an
 * app-supplied DownloadHandler, posts notifications for foreground progress and for each download
 * change, and turns cancel, pause and resume intents into calls on the SDK DownloadManager. The
 * handler is found once through manifest metadata, built by reflection and cached in the companion
 * object. Where the handler is absent or returns no notification, the service uses its own
 * defaults. Request data is decoded into DownloadItemData and refreshed from the live Download
 * before the handler sees it.
 */
package com.sky.core.player.sdk.downloads

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.media3.common.util.NotificationUtil
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.scheduler.Requirements
import com.comcast.helio.offline.HelioDownloadService
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadItemData
import com.sky.core.player.sdk.core.DIProvider
import com.sky.core.player.sdk.di.DownloadModule
import java.io.File
import org.kodein.di.direct
import org.kodein.di.instance
import playerutil.AndroidParcelableCodec
import playerutil.HttpClientProvider
import playerutil.ParcelableCodec
import androidx.media3.exoplayer.offline.DownloadManager as ExoDownloadManager

/**
 * The codec decodes each download request's data bytes into DownloadItemData, which carries the
 * content id and feeds the handler's DownloadItem views.
 */
internal class DownloadServiceImpl(
    private val marshaller: ParcelableCodec
) : HelioDownloadService(), ExoDownloadManager.Listener {

    /**
     * Android creates services through a no-argument constructor, so this one supplies the Android
     * parcelable codec.
     */
    constructor() : this(AndroidParcelableCodec())

    /**
     * Runs the action only when a Kodein container exists and the intent carries a DownloadItem
     * under ITEM_EXTRA_KEY. If either is missing, the intent is ignored without error.
     */
    private fun performAction(intent: Intent, action: (DownloadManager, DownloadItem) -> Unit) {
        DIProvider.getKodein()
            ?.direct
            ?.instance<DownloadManager>()?.let { downloadManager ->
                (intent.getParcelableExtra(ITEM_EXTRA_KEY) as DownloadItem?)?.let { item ->
                    action(downloadManager, item)
                }
            }
    }

    /**
     * Only STATE_COMPLETED and STATE_FAILED get a notification, both titled by the content id from
     * the request data. Every other state returns null, which the caller takes as nothing to post.
     */
    @VisibleForTesting
    internal fun buildDefaultNotification(download: Download): Notification? {
        var notification: Notification? = null

        val downloadItemData = marshaller.unmarshal(download.request.data, DownloadItemData::class)
        when(download.state) {
            Download.STATE_COMPLETED -> {
                notification = notificationHelper.buildDownloadCompletedNotification(
                    this,
                    android.R.drawable.stat_sys_download_done,
                    null,
                    downloadItemData.contentId
                )
            }
            Download.STATE_FAILED -> {
                notification = notificationHelper.buildDownloadFailedNotification(
                    this,
                    android.R.drawable.stat_sys_download_done,
                    null,
                    downloadItemData.contentId
                )
            }
            else -> {
                // Other states get no notification.
            }
        }

        return notification
    }

    /**
     * Fallback progress notification built from the full download list with the system download
     * icon.
     */
    @VisibleForTesting
    internal fun buildDefaultInProgressNotification(
        downloads: List<Download>,
    ): Notification {
        return notificationHelper.buildProgressNotification(
            this,
            android.R.drawable.stat_sys_download,
            null,
            null,
            downloads,
            0
        )
    }

    override fun getCacheDirectory(): File = DownloadModule.buildDownloadDirectoryFile(this)

    override fun getCacheEvictor(): CacheEvictor = DownloadModule.buildCacheEvictor()

    override fun getOnlineDataSourceFactory(): HttpDataSource.Factory = DownloadModule.buildHttpDataSource(
        HttpClientProvider.get()
    )

    /**
     * Adding the listener after super.onCreate and removing it before super.onDestroy limits
     * onDownloadChanged callbacks to the span in which the service is set up.
     */
    override fun onCreate() {
        super.onCreate()

        downloadManager.addListener(this)
    }

    override fun onDestroy() {
        downloadManager.removeListener(this)

        super.onDestroy()
    }

    /**
     * Builds the requirement flags step by step from the handler: NETWORK always, plus
     * NETWORK_UNMETERED, DEVICE_CHARGING and DEVICE_IDLE when asked. For example, unmetered true,
     * charging false and idle true give NETWORK or NETWORK_UNMETERED or DEVICE_IDLE. Parallelism
     * comes from getMaxParallelDownloads.
     */
    override fun configureDownloadManager(downloadManager: ExoDownloadManager) {
        val downloadRequirementsHandler = getDownloadHandler(this)?.downloadRequirementsHandler

        // If there is no handler - or if it doesn't support this functionality - use the default requirements
        if(downloadRequirementsHandler != null) {
            downloadManager.requirements = Requirements(
                when(downloadRequirementsHandler.requiresUnmeteredNetwork()) {
                    true -> Requirements.NETWORK_UNMETERED or Requirements.NETWORK

                    false -> Requirements.NETWORK
                }
                    .let { includingNetworkRequirements ->
                        when(downloadRequirementsHandler.requiresChargingDevice()) {
                            true -> includingNetworkRequirements or Requirements.DEVICE_CHARGING
                            false -> includingNetworkRequirements
                        }
                    }
                    .let { includingChargingRequirements ->
                        when(downloadRequirementsHandler.requiresIdleDevice()) {
                            true -> includingChargingRequirements or Requirements.DEVICE_IDLE
                            false -> includingChargingRequirements
                        }
                    }
            )

            downloadManager.maxParallelDownloads = downloadRequirementsHandler.getMaxParallelDownloads()
        } else {
            setDefaultRequirements(downloadManager)
        }
    }

    /**
     * With a notifications handler, each download is decoded, refreshed from its live state and
     * passed on as a DownloadItem, and a null result falls back to the default. Without a handler,
     * a null list is replaced by an empty one.
     */
    override fun buildForegroundNotification(
        downloads: MutableList<Download>?,
    ): Notification {
        val downloadNotificationsHandler = getDownloadHandler(this)?.downloadNotificationsHandler

        val notification = when {
            downloadNotificationsHandler != null -> {
                val downloadItems = downloads!!.map { download ->
                    marshaller.unmarshal(download.request.data, DownloadItemData::class)
                        .update(download)
                        .to()
                }

                downloadNotificationsHandler.buildInProgressNotification(downloadItems)
                    ?: buildDefaultInProgressNotification(downloads)
            }

            else -> buildDefaultInProgressNotification(downloads ?: mutableListOf())
        }

        return notification
    }

    /**
     * Called from configureDownloadManager whenever no requirements handler is available.
     */
    @VisibleForTesting
    internal fun setDefaultRequirements(downloadManager: ExoDownloadManager) {
        // Download on any network, one item at a time
        downloadManager.requirements = Requirements(Requirements.NETWORK);
        downloadManager.maxParallelDownloads = DEFAULT_MAX_PARALLEL_DOWNLOADS
    }

    /**
     * Each change takes a fresh id from nextNotificationId, so the first change after class load
     * posts as 1001 and the next as 1002, instead of replacing earlier ones. The id is used up
     * even when nothing is posted. The handler's notification is preferred, then the default,
     * which is null for states other than completed or failed.
     */
    override fun onDownloadChanged(
        downloadManager: ExoDownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        val notificationId = nextNotificationId++
        val handler: DownloadHandler? = getDownloadHandler(this)
        var notification: Notification?
        val downloadNotificationsHandler = handler?.downloadNotificationsHandler
        if (downloadNotificationsHandler != null) {
            val downloadItemData = marshaller.unmarshal(download.request.data, DownloadItemData::class)
            notification = downloadNotificationsHandler.buildNotification(
                downloadItemData.update(download).to(),
                notificationId
            )
            notification = notification ?: buildDefaultNotification(download)
        } else {
            notification = buildDefaultNotification(download)
        }

        if (notification != null) {
            NotificationUtil.setNotification(this, notificationId, notification)
        }
    }

    /**
     * Cancel deletes the download through the SDK manager, while pause and resume are passed
     * straight on. Every intent, custom action or not, then reaches the base service's own
     * handling.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            CANCEL_DOWNLOAD_ACTION -> {
                performAction(intent) { downloadManager, item ->
                    downloadManager.deleteDownload(item)
                }
            }
            PAUSE_DOWNLOAD_ACTION -> {
                performAction(intent) { downloadManager, item ->
                    downloadManager.pauseDownload(item)
                }
            }
            RESUME_DOWNLOAD_ACTION -> {
                performAction(intent) { downloadManager, item ->
                    downloadManager.resumeDownload(item)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val DEFAULT_MAX_PARALLEL_DOWNLOADS = 1
        /**
         * Per-download notification ids start one above this value.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 1000

        /**
         * Intents for the three actions below carry the parcelled DownloadItem under this key.
         */
        const val ITEM_EXTRA_KEY = "download-item"
        const val PAUSE_DOWNLOAD_ACTION = "com.sky.core.player.actions.action.PAUSE_DOWNLOAD"
        const val CANCEL_DOWNLOAD_ACTION = "com.sky.core.player.actions.action.CANCEL_DOWNLOAD"
        const val RESUME_DOWNLOAD_ACTION = "com.sky.core.player.actions.action.RESUME_DOWNLOAD"

        private var downloadHandler: DownloadHandler? = null

        @VisibleForTesting
        internal var nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
            private set

        /**
         * Reads the handler class name from the application's manifest metadata under
         * NOTIFICATION_HANDLER_CLASS_MANIFEST_KEY. When the metadata or the key is absent, null is
         * returned and the lookup runs again on the next call, since only a non-null handler is
         * cached.
         */
        @VisibleForTesting
        internal fun getDownloadHandler(context: Context): DownloadHandler? {
            // Check to see whether a download handler has already been retrieved to save doing it all again
            if(downloadHandler == null) {
                // Extract the download handler class name from the application meta data
                val metaData = context
                    .packageManager
                    .getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    .metaData

                // Ensure that we have metadata on this application
                val notificationsHandlerClassName = metaData?.get(DownloadHandler.NOTIFICATION_HANDLER_CLASS_MANIFEST_KEY) as String?
                if(notificationsHandlerClassName != null) {
                    // The named class must extend DownloadHandler and have a public constructor
                    // taking a Context, or the reflection or the cast throws. Passing the
                    // application context keeps the cached handler from holding this service.
                    downloadHandler = (
                        Class
                            .forName(notificationsHandlerClassName)
                            .getConstructor(Context::class.java)
                            .newInstance(context.applicationContext)
                        ) as DownloadHandler
                }
            }

            return downloadHandler
        }
    }
}
