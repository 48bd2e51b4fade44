/*
 * Manages offline downloads by tying a media download tracker, the OVP service, DRM offline
 * licences and the SDK's offline databases together behind one manager. Starting a download runs a
 * fixed chain: it flushes OVP deletions still pending, checks free disk space, asks the OVP to
 * initiate the download, lets the caller's track selector choose tracks, and then acquires a
 * licence before completing. Tracker events come back through a listener that maps each Download
 * to a DownloadItem, moves the OVP state kept in offlineStates and its table forward, and forwards
 * the item to the registered observer. Deletion follows that same OVP state to decide whether the
 * service must be told to cancel or delete. Licences, bookmarks and states are cached in in-memory
 * maps that are loaded once during construction and then kept in step with each write.
 */
package com.sky.core.player.sdk.downloads

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.os.StatFs
import androidx.annotation.VisibleForTesting
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import playerutil.AndroidParcelableCodec
import playerutil.ParcelableCodec
import com.comcast.helio.api.player.trackselection.HelioTrackSelector
import com.comcast.helio.drm.DrmConfig
import com.comcast.helio.drm.KeySystem
import com.comcast.helio.offline.DownloadTracker
import com.comcast.helio.offline.OfflineLicense
import com.comcast.helio.offline.OfflineLicenseManager
import com.sky.core.player.sdk.common.AudioTrackFilter
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.DrmSecurityLevelMode
import com.sky.core.player.sdk.common.ForwardCompletable
import com.sky.core.player.sdk.common.RevokedDevice
import com.sky.core.player.sdk.common.downloads.Bookmark
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadItemData
import com.sky.core.player.sdk.common.downloads.DownloadLicenseInformation
import com.sky.core.player.sdk.common.downloads.DownloadOptions
import com.sky.core.player.sdk.common.downloads.DownloadState
import com.sky.core.player.sdk.common.downloads.OvpDownloadState
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.downloads.TrackSelectionCancelledException
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.db.DatabaseObservable
import com.sky.core.player.sdk.db.OfflineInfo
import com.sky.core.player.sdk.db.OfflineState
import com.sky.core.player.sdk.db.SdkDatabases
import com.sky.core.player.sdk.exception.DownloadError
import com.sky.core.player.sdk.exception.OvpException
import com.sky.core.player.sdk.ovpService.OVPService
import com.sky.core.player.sdk.playerEngine.playerBase.HelioAudioTrackFilterAdapter
import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.ManifestManipulatorUtil
import com.sky.core.player.sdk.util.ThreadScope
import com.sky.core.player.sdk.util.UrlUtil
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.factory
import org.kodein.di.instance
import sync.SuspendingLatch

/**
 * Gets every collaborator from the DI container. The marshaller encodes DownloadItemData into each
 * DownloadRequest's data bytes in modifyDownloadRequest and decodes it again in mapDownloadItem,
 * so both sides must use the same codec.
 */
internal class DownloadManagerImpl(
    private val kodein: DI,
    private val marshaller: ParcelableCodec = AndroidParcelableCodec()
) : ReleasableDownloadManager {

    internal val tag: String = "DownloadManagerImpl"

    internal val tracker: DownloadTracker by kodein.instance()
    internal val util: DownloadUtil by kodein.instance()
    private val ovpIntegrationProvider: OVPService by kodein.instance()
    /**
     * Background scope for bulk deletion, flushing pending OVP deletions and the offline playback
     * subscriber. These jobs run independently of the caller's thread.
     */
    private val ioScope: CoroutineScope by kodein.instance(tag = "ASYNC_COROUTINE_SCOPE")
    internal val databases: SdkDatabases by kodein.instance()
    internal val manifestManipulatorUtilFactory: (Uri.Builder) -> ManifestManipulatorUtil by kodein.factory()
    private val context: Context by kodein.instance(tag = "APPLICATION_CONTEXT")

    /**
     * Content ids whose deletion was requested while their initialisation was still in progress.
     * An entry is dropped again once the OVP cancel call for that item succeeds.
     */
    internal var cancelledDownloads: MutableList<String> = mutableListOf()

    /**
     * Resolved eagerly at construction, unlike the delegated properties above, because init reads
     * all stored licences from it straight away.
     */
    private val offlineLicenseManager: OfflineLicenseManager = kodein.direct.instance()
    /**
     * Licences kept in memory with initResponse replaced by an empty array. mapDownloadItem,
     * downloadLicense, updateDownloadItemLicenseInfo and releaseLicense read or write it by media
     * URL.
     */
    internal val offlineLicenses = mutableMapOf<String, OfflineLicense>()
    /**
     * Bookmarks by content id, loaded from the offline info table and refreshed by the database
     * observer. createOfflineData and removeDownload also change it.
     */
    internal val offlineBookmarks = mutableMapOf<String, Bookmark>()
    /**
     * In-memory mirror of the offline state table that holds each download's OVP state. It is
     * written only together with the database row, in updateOvpDownloadState and
     * removeDownloadState.
     */
    internal val offlineStates = mutableMapOf<String, OfflineState>()
    internal val urlUtil: UrlUtil by kodein.instance()

    /**
     * Downloads that startDownload has announced but the tracker has not yet reported past
     * Initialising. getDownloads uses it to show them, and startDownload uses it to reject a
     * second start for the same content id.
     */
    @VisibleForTesting
    internal val downloadInInitialisingState = mutableMapOf<String, DownloadItem>()

    /**
     * Decides which work runs blocking in the background, non-blocking in the background or on the
     * foreground thread.
     */
    internal val threadScope: ThreadScope = kodein.direct.instance()

    /**
     * Tracker callback and the only route by which tracker state and progress reach the OVP state
     * machine and the observer.
     */
    private val downloadListener = object : DownloadTracker.OnDownloadListener {
        override fun onDownloadStateChanged(download: Download) {
            val downloadItem = mapDownloadItem(download)
            updateInternalDownloadStateChanged(downloadItem)
            // Once the tracker reports any state other than Initialising, the download is real and
            // no longer needs the placeholder. Without this, getDownloads would never drop it and
            // startDownload would keep rejecting that content id.
            if (downloadItem.state != DownloadState.Initialising) {
                downloadInInitialisingState.remove(downloadItem.contentId)
            }
            downloadObserver?.onDownloadStateChanged(downloadItem)
        }

        override fun onDownloadProgressChanged(download: Download) {
            downloadObserver?.onProgressUpdate(mapDownloadItem(download))
        }
    }

    /**
     * Registers with the tracker first so that later events are not missed. It then fills the
     * caches with a blocking load, so every later lookup sees the stored licences, bookmarks and
     * states.
     */
    init {
        tracker.registerDownloadCallback(downloadListener)
        threadScope.runInBackgroundBlocking {
            // Licences are cached with an empty initResponse, the same way downloadLicense and
            // handleOfflineLicense store them.
            offlineLicenses.putAll(
                offlineLicenseManager.all().associate { it.contentId to it.copy(initResponse = byteArrayOf()) }
            )
            offlineBookmarks.putAll(
                databases.offlineDb.offlineInfoDao().all().associate {
                    it.contentId to Bookmark(
                        time = it.bookmark,
                        saveTime = it.timestamp
                    )
                })
            // States are keyed here by each stored row's id.
            offlineStates.putAll(databases.offlineDb.offlineStateDao().all().map { it.id to it }.toMap())
        }

        // resume downloads that are still queued
        tracker.allDownloads
            .filter { it.state == Download.STATE_QUEUED }
            .forEach { df ->
                tracker.resumeDownload(df.request.id)
            }

        // Starts the offline playback subscriber on ioScope, after the caches are loaded.
        handleOfflinePlayback()

        databases.registerDatabaseObservable(object : DatabaseObservable {
            override fun onDatabaseChanged(
                db: String,
                table: String,
                key: String?
            ) {
                // Only changes to the offline table matter. A change with a key reloads that row's
                // bookmark and pushes the refreshed item to the observer on the foreground thread.
                // A null key or a missing row does nothing.
                if (table == "offline") {
                    Logger.verbose(tag, null, BookmarkUpdateLogMessage(db, table, key))
                    key?.let {
                        val offlineInfo = databases.offlineDb.offlineInfoDao().get(key)
                        if (offlineInfo != null) {
                            offlineBookmarks[key] = Bookmark(
                                time = offlineInfo.bookmark,
                                saveTime = offlineInfo.timestamp
                            )
                            // The observer is notified only for content that the tracker still
                            // knows about.
                            val download = tracker.getDownload(key)
                            if (download != null) {
                                val downloadItem = mapDownloadItem(download)
                                threadScope.runInForeground(DownloadStateNotifier(this@DownloadManagerImpl, downloadItem))
                            }
                        }
                    }
                } else {
                    Logger.verbose(tag, null, NoActionLogMessage(db, table, key))
                }
            }

            override fun onDestructiveDatabaseMigration(db: String) {
                // Only a destructive migration of offline.db wipes downloads, because their stored
                // bookmarks and states are gone. The callback given to deleteAllDownloads is
                // empty.
                if (db == "offline.db") {
                    Logger.warn(tag = tag) { "Offline database was destructively migrated, deleting all downloads" }
                    deleteAllDownloads { }
                } else {
                    Logger.info(tag, null, DowngradeNoActionMessage(db))
                }
            }
        })
    }

    /**
     * Volatile because it is set and cleared through the public API while tracker callbacks and
     * coroutines read it from other threads.
     */
    @Volatile
    internal var downloadObserver: DownloadObserver? = null

    /**
     * @param deletePendingFromOvp Whether downloads pending deletion should also be deleted from the OVP service.
     */
    override fun deleteAllDownloads(deletePendingFromOvp: Boolean, callback: () -> Unit) {
        // Runs on ioScope. Every tracked download is deleted through deleteDownload and the latch
        // waits for all of them to count down. After that, the optional OVP pending-deletion flush
        // runs before the caller's callback.
        ioScope.launch {
            var latch: SuspendingLatch? = null
            val allDownloads = tracker.allDownloads
            if (allDownloads.isNotEmpty()) {
                // The latch is created only when there is something to wait for. With no downloads
                // it stays null, so the await below is skipped and the callback runs at once.
                latch = SuspendingLatch.create(allDownloads.size)
            }
            val all = allDownloads.map(::mapDownloadItem)
            // remove all local downloads
            all.forEach {
                deleteDownload(it, ForwardCompletable { latch?.countDown() })
            }
            latch?.await()
            if (deletePendingFromOvp) {
                Logger.warn(tag = tag) { "Deleting downloads pending deletion" }
                deletePendingDownloads { callback() }
            } else {
                callback()
            }
        }
    }

    /**
     * Deletes the local copy and licence, and then advances the OVP state by recursing once with
     * the next state. For example, an item in the Downloaded state with id "tx1" becomes
     * PendingDelete, the recursive call reaches the PendingDelete branch and calls the OVP delete
     * endpoint, and success removes its state row. A blank id means no OVP transaction exists, so
     * only the local state is cleared.
     */
    override fun deleteDownload(assetToRemove: DownloadItem, callback: Completable<String, Exception>?) {
        // Mark for cancellation in case we are attempting to delete a download that was initiated and is currently
        // waiting for a tracks selection.
        if (downloadInInitialisingState.containsKey(assetToRemove.contentId)) {
            cancelledDownloads.add(assetToRemove.contentId)
            downloadInInitialisingState.remove(assetToRemove.contentId)
        }

        // Local removal happens first in every branch. The recursive calls below therefore only
        // change OVP state and state rows.
        removeDownload(assetToRemove)
        releaseLicenseIfRequired(assetToRemove)

        // When no state is stored, the tracker state picks the starting point. A Paused item
        // becomes DownloadInProgress, and is then marked PendingCancellation and cancelled with
        // the OVP.
        when (getOfflineStateOrDefault(assetToRemove).ovpState) {
            OvpDownloadState.DownloadInProgress -> {
                // Notify OVP we will be cancelling the download then delete it.
                updateOvpDownloadState(assetToRemove, OvpDownloadState.PendingCancellation)
                deleteDownload(assetToRemove, callback)
            }

            OvpDownloadState.PendingCancellation -> {
                // If this is the case, then the download has been deleted locally and there is no transaction id to
                // issue a cancellation - simply mark download state as handled and forward the callbacks accordingly.
                if (assetToRemove.id.isBlank()) {
                    removeDownloadState(assetToRemove)
                    callback?.onComplete?.invoke(assetToRemove.id)
                } else {
                    // The transaction id is populated (via an initiate call) so call the cancel endpoint for the OVP
                    // to know that the download has actually been cancelled.
                    cancelOvpDownload(
                        assetToRemove,
                        Completable(
                            {
                                removeDownloadState(assetToRemove)
                                // Cancellation is confirmed, so the content id no longer needs to
                                // be remembered as cancelled.
                                if (cancelledDownloads.contains(assetToRemove.contentId)) {
                                    cancelledDownloads.remove(assetToRemove.contentId)
                                }
                                callback?.onComplete?.invoke(assetToRemove.id)
                            },
                            { ovpException ->
                                removeLocalDownloadOn4xxException(ovpException, assetToRemove)
                                callback?.onError?.invoke(ovpException)
                            }
                        )
                    )
                }
            }

            OvpDownloadState.Downloaded -> {
                // If this is the case, then the download has been deleted locally and there is no transaction id to
                // issue a delete - simply mark download state as handled and forward the callbacks accordingly.
                if (assetToRemove.id.isBlank()) {
                    removeDownloadState(assetToRemove)
                    callback?.onComplete?.invoke(assetToRemove.id)
                } else {
                    // The transaction id is populated (via an initiate call), so mark the download as pending
                    // deletion and continue with the delete call to the OVP.
                    updateOvpDownloadState(assetToRemove, OvpDownloadState.PendingDelete)
                    deleteDownload(assetToRemove, callback)
                }
            }

            OvpDownloadState.PendingDelete -> {
                // If this is the case, then the download has been deleted locally and there is no transaction id to
                // issue a delete - simply mark download state as handled and forward the callbacks accordingly.
                if (assetToRemove.id.isBlank()) {
                    removeDownloadState(assetToRemove)
                    callback?.onComplete?.invoke(assetToRemove.id)
                } else {
                    // The transaction id is populated (via an initiate call) so call the delete endpoint for the OVP
                    // to know that the download has actually been removed.
                    deleteOvpDownload(
                        assetToRemove,
                        Completable(
                            {
                                removeDownloadState(assetToRemove)
                                callback?.onComplete?.invoke(assetToRemove.id)
                            },
                            { ovpException ->
                                removeLocalDownloadOn4xxException(ovpException, assetToRemove)
                                callback?.onError?.invoke(ovpException)
                            }
                        )
                    )
                }
            }

            else -> {
                // No further actions - i.e. db cleanup - should take place.
            }
        }
    }

    /**
     * Finishes at once when nothing is pending. Otherwise it deletes every pending item on ioScope
     * and calls onFinished only after each one has reported success or failure.
     */
    override fun deletePendingDownloads(onFinished: () -> Unit) {
        val pendingDownloads = getPendingDeletion()
        if (pendingDownloads.isEmpty()) {
            onFinished()
        } else {
            ioScope.launch {
                executeBatchDeletePendingDownloads(pendingDownloads)
                Logger.debug(tag = tag) { "Pending downloads deleted" }
                onFinished()
            }
        }
    }

    override fun pauseDownload(assetToPause: DownloadItem) {
        tracker.pauseDownload(assetToPause.contentId)
    }

    override fun resumeDownload(assetToPause: DownloadItem) {
        tracker.resumeDownload(assetToPause.contentId)
    }

    /**
     * The error callback wraps the caller's callback and always clears the placeholder first, then
     * classifies the error. The actual work runs in the background in the order pending deletions,
     * then disk space check, then OVP initiate, so no OVP transaction is opened when space is too
     * low.
     */
    override fun startDownload(
        downloadOptions: DownloadOptions,
        callback: Completable<DownloadItem, DownloadError>
    ) {
        // Make sure we're not attempting to initiate a download while a previous
        // initialisation for the same content id is in progress.
        if (downloadInInitialisingState.containsKey(downloadOptions.contentId) &&
            notifyError(
                "Download initialisation in progress",
                downloadOptions.contentId,
                null,
                null,
                callback,
                false
            ) != null
        ) {
            return
        }

        // The placeholder is published to the observer before any network work, so the user
        // interface can show the item as Initialising right away.
        val initialisingDownload = DownloadItem(downloadOptions.contentId)
        downloadInInitialisingState[downloadOptions.contentId] = initialisingDownload
        downloadObserver?.onDownloadStateChanged(initialisingDownload)

        val downloadCompleteCallback = Completable<DownloadItem, DownloadError>(
            { downloadItem -> callback.onComplete(downloadItem) },
            { error ->
                downloadInInitialisingState.remove(downloadOptions.contentId)
                // An error with a real cause that is not a cancellation is passed through
                // unchanged. An error with no cause, or one caused by a CancellationException, is
                // reported as a new DownloadError with a TrackSelectionCancelledException cause.
                if (error.cause != null && error.cause !is CancellationException) {
                    callback.onError(error)
                } else {
                    val newError = DownloadError(
                        error.contentId,
                        "Cancelled during init",
                        null,
                        TrackSelectionCancelledException(error)
                    )
                    callback.onError(newError)
                }
            }
        )

        threadScope.runInBackground {
            deletePendingDownloads {
                checkMinimumFreeDiskSpace(downloadOptions, downloadCompleteCallback) {
                    initiateDownload(downloadOptions, downloadCompleteCallback)
                }
            }
        }
    }

    /**
     * Calls the OVP delete endpoint with the item's transaction id, logs the outcome and forwards
     * the result or the OvpException unchanged.
     */
    @Suppress("NestedBlockDepth")
    private fun deleteOvpDownload(
        downloadItem: DownloadItem,
        callback: Completable<String, OvpException>
    ) {
        Logger.info(tag = tag) { "Deleting OVP download ${downloadItem.id}" }
        ovpIntegrationProvider.deleteDownload(
            downloadItem.id,
            Completable(
                {
                    Logger.info(tag = tag) { "OVP download ${downloadItem.id} deleted" }
                    callback.onComplete(it)
                },
                { error ->
                    Logger.error(tag = tag, throwable = error) { "Failed to delete OVP download ${downloadItem.id}" }
                    callback.onError(error)
                }
            )
        )
    }

    /**
     * Calls the OVP cancel endpoint with the transaction id and forwards the result the same way
     * deleteOvpDownload does.
     */
    @Suppress("NestedBlockDepth")
    private fun cancelOvpDownload(
        downloadItem: DownloadItem,
        callback: Completable<String, OvpException>
    ) {
        Logger.info(tag = tag) { "Cancelling OVP download ${downloadItem.id}" }
        ovpIntegrationProvider.cancelDownload(
            downloadItem.id,
            Completable(
                {
                    Logger.info(tag = tag) { "OVP download ${downloadItem.id} cancelled" }
                    callback.onComplete(it)
                },
                { error ->
                    Logger.error(tag = tag, throwable = error) { "Failed to cancel OVP download ${downloadItem.id}" }
                    callback.onError(error)
                }
            )
        )
    }

    /**
     * Returns the stored state, or builds one that is not saved. Queued, Paused and Downloading
     * map to DownloadInProgress, and any other tracker state maps to Downloaded.
     */
    private fun getOfflineStateOrDefault(downloadItem: DownloadItem): OfflineState {
        return offlineStates[downloadItem.uniqueId] ?: OfflineState(
            downloadItem.contentId,
            downloadItem.id,
            downloadItem.assetId,
            downloadItem.url,
            downloadItem.state,
            when (downloadItem.state) {
                DownloadState.Queued,
                DownloadState.Paused,
                DownloadState.Downloading -> OvpDownloadState.DownloadInProgress

                else -> OvpDownloadState.Downloaded
            }
        )
    }

    @Suppress("MagicNumber")
    internal fun checkMinimumFreeDiskSpace(
        downloadOptions: DownloadOptions, completable: Completable<DownloadItem, DownloadError>, function: () -> Unit
    ) {
        // The downloads directory and its StatFs come from the container, so the measured file
        // system is the one downloads are written to.
        val diskSpace: File = kodein.direct.instance(tag = "downloads")
        val blockStat: StatFs = kodein.direct.instance<File, StatFs>(arg = diskSpace)
        val availableBlocks = blockStat.availableBlocksLong
        val blockSize = blockStat.blockSizeLong
        // For example, 1,000 available blocks of 4,096 bytes give 4,096,000 bytes free. With a
        // threshold of 5,000,000 that fails the check and reports an error instead of calling
        // function.
        val freeSpace = availableBlocks * blockSize
        // The threshold is compared only when it is -1 or more. Free space is never below -1, so a
        // threshold of -1 never blocks a download.
        if (downloadOptions.minimumFreeDiskSpaceToTryDownloadInBytes >= -1L &&
            freeSpace < downloadOptions.minimumFreeDiskSpaceToTryDownloadInBytes
        ) {
            val error = "Download of ${downloadOptions.contentId} cannot be initiated. " +
                "Minimum free space in disk reached. Current: $freeSpace bytes. " +
                "Threshold: ${downloadOptions.minimumFreeDiskSpaceToTryDownloadInBytes} bytes."

            Logger.warn(tag = tag) { error }

            notifyError(
                error,
                downloadOptions.contentId,
                downloadItem = downloadInInitialisingState[downloadOptions.contentId],
                throwable = null,
                completable = completable
            )
        } else {
            function()
        }
    }

    /**
     * Asks the OVP to open a download transaction for the content id and maturity rating. Success
     * continues in DownloadManagerImplInitiateDownloadClosure with this manager and the same
     * completable. Failure reports an error for the placeholder, which clears it.
     */
    internal fun initiateDownload(
        downloadOptions: DownloadOptions,
        completable: Completable<DownloadItem, DownloadError>
    ) {
        ovpIntegrationProvider.initiateDownload(
            downloadOptions.contentId,
            downloadOptions.personaMaturityRating,
            Completable(
                DownloadManagerImplInitiateDownloadClosure(downloadOptions, this, completable),
                { error ->
                    notifyError(
                        "Failed to initiate download from OVP for ${downloadOptions.contentId}: ${error.message}",
                        downloadOptions.contentId,
                        downloadItem = downloadInInitialisingState[downloadOptions.contentId],
                        throwable = error,
                        completable = completable
                    )
                }
            )
        )
    }

    /**
     * Builds the completable handed to the caller's track selector. A chosen track set starts
     * licence acquisition on a background thread through AcquireLicenseAction. A selection error
     * first deletes the partly created download and then reports the failure against the same
     * item.
     */
    internal fun handleTrackSelectionResponse(
        downloadHelper: DownloadHelper,
        initiateDownloadResponse: InitiateDownloadResponse,
        downloadOptions: DownloadOptions,
        downloadItem: DownloadItem,
        url: String,
        completable: Completable<DownloadItem, DownloadError>
    ): Completable<Set<Track>, Exception> =
        Completable(
            { selection ->
                threadScope.runInBackground(
                    AcquireLicenseAction(
                        this,
                        downloadHelper,
                        initiateDownloadResponse,
                        downloadOptions,
                        downloadItem,
                        url,
                        selection,
                        completable
                    )
                )
            },
            { error ->
                deleteDownload(downloadItem)
                notifyError(
                    "Failed to select tracks for ${downloadOptions.contentId}: ${error.message}",
                    downloadOptions.contentId,
                    downloadItem = downloadItem,
                    throwable = error,
                    completable = completable
                )
            }
        )

    /**
     * Logs the message, optionally clears the placeholder, and sends the caller an error whose
     * item copy is marked Failed, posted on the foreground thread. The returned error carries the
     * item unchanged and does not go to the callback.
     */
    internal fun notifyError(
        message: String,
        contentId: String,
        downloadItem: DownloadItem?,
        throwable: Exception?,
        completable: Completable<DownloadItem, DownloadError>,
        shouldRemoveFromInitState: Boolean = true
    ): DownloadError {
        Logger.warn(tag, throwable, ConstantString(message))

        if (shouldRemoveFromInitState) {
            downloadInInitialisingState.remove(contentId)
        }

        val error = DownloadError(
            contentId,
            message,
            downloadItem?.copy(state = DownloadState.Failed),
            throwable
        )
        // Callers' completables are always invoked on the foreground thread, whichever thread
        // detected the error.
        threadScope.runInForeground(ErrorCallback(completable, error))
        return DownloadError(
            contentId,
            message,
            downloadItem,
            throwable
        )
    }

    @Suppress("detekt.NestedBlockDepth")
    internal fun acquireLicense(
        downloadHelper: DownloadHelper,
        initiateDownloadResponse: InitiateDownloadResponse,
        downloadOptions: DownloadOptions,
        downloadItem: DownloadItem,
        url: String,
        completable: Completable<DownloadItem, DownloadError>
    ) {
        // Without a licence acquisition URL the content is treated as needing no licence, and the
        // item completes straight away. With a URL, the licence is fetched in the background and
        // any failure deletes the download before the error is reported.
        initiateDownloadResponse.protection.licenceAcquisitionUrl?.let { licenceAcquisitionUrl ->
            threadScope.runInBackground {
                try {
                    downloadLicense(
                        downloadOptions = downloadOptions,
                        protectionType = initiateDownloadResponse.protection.type,
                        downloadHelper = downloadHelper,
                        url = licenceAcquisitionUrl,
                        mediaUrl = url
                    )
                    Logger.debug(tag = tag) { "Offline license acquired for ${downloadOptions.contentId}" }
                    completable.onComplete(downloadItem)
                } catch (e: Exception) {
                    deleteDownload(downloadItem)
                    notifyError(
                        "Failed to obtain offline license from OVP for ${downloadOptions.contentId}: ${e.message}",
                        downloadOptions.contentId,
                        downloadItem = downloadItem,
                        throwable = e,
                        completable = completable
                    )
                }
            }
        } ?: completable.onComplete(downloadItem)
    }

    /**
     * Lists tracker downloads that are not marked Deleted and not equal to a pending-deletion
     * entry, keyed by content id. Placeholders are added only for content ids the tracker does not
     * report yet.
     */
    override fun getDownloads(): Array<DownloadItem> {
        val map = tracker.allDownloads.asSequence()
            .map { mapDownloadItem(it) }
            .filter { it.state != DownloadState.Deleted }
            .minus(getPendingDeletion().toSet())
            .map { it.contentId to it }
            .toMap()
            .toMutableMap()
        downloadInInitialisingState.forEach {
            if (!map.containsKey(it.key)) {
                map[it.key] = it.value
            }
        }
        return map.values.toTypedArray()
    }

    /**
     * Synchronized so that tracker callbacks cannot interleave their read and update of
     * offlineStates for the same item.
     */
    @Suppress("detekt.ComplexCondition")
    @Synchronized
    private fun updateInternalDownloadStateChanged(downloadItem: DownloadItem) {
        // Queued, Paused and Downloading count as in progress. The first branch records
        // DownloadInProgress the first time such an item is seen. The second branch continues an
        // interrupted cancellation. The third branch, reached when an in-progress item reaches
        // Downloaded, records Downloaded and then finalises with the OVP, ignoring the result.
        val isInProgress = downloadItem.state == DownloadState.Queued ||
            downloadItem.state == DownloadState.Paused ||
            downloadItem.state == DownloadState.Downloading
        if (isInProgress && !offlineStates.containsKey(downloadItem.uniqueId)) {
            // If this is the case, then the download has initiated and the state is updated locally
            // meaning that we should notify the OVP we are commencing the download process.
            updateOvpDownloadState(downloadItem, OvpDownloadState.DownloadInProgress)
        } else if (isInProgress &&
            offlineStates[downloadItem.uniqueId]?.ovpState == OvpDownloadState.PendingCancellation
        ) {
            // If this is the case, then any cancellation events have been handled locally - i.e. state has been
            // updated - and the delete method will continue the cancellation notification to the OVP.
            deleteDownload(downloadItem)
        } else if (downloadItem.state == DownloadState.Downloaded &&
            offlineStates[downloadItem.uniqueId]?.ovpState == OvpDownloadState.DownloadInProgress
        ) {
            // If this is the case, then the download has been completed to 100% on the device and we
            // should notify the OVP that it has finished downloading.
            updateOvpDownloadState(downloadItem, OvpDownloadState.Downloaded) {
                finaliseOvpDownload(downloadItem, Completable({}, {}))
            }
        }
    }

    /**
     * Builds the new state from the item, stores it in memory, then writes the row with a blocking
     * call. The callback receives the content id only after the row is saved.
     */
    @Suppress("NestedBlockDepth")
    private fun updateOvpDownloadState(
        downloadItem: DownloadItem,
        ovpState: OvpDownloadState,
        callback: (offlineState: String) -> (Unit) = {}
    ) {
        Logger.info(tag = tag) { "Updating OVP state of ${downloadItem.contentId} to $ovpState" }
        val updatedState = OfflineState(
            downloadItem.contentId,
            downloadItem.id,
            downloadItem.assetId,
            downloadItem.url,
            downloadItem.state,
            ovpState
        )
        // Memory is updated before the database write. Lookups made while the write is running
        // therefore already see the new state.
        offlineStates[downloadItem.uniqueId] = updatedState
        threadScope.runInBackgroundBlocking {
            databases.offlineDb.offlineStateDao().createOrUpdate(updatedState)
            callback(updatedState.contentId)
        }
    }

    /**
     * Tells the OVP that the transaction's download is complete, logging and forwarding the result
     * or error unchanged.
     */
    private fun finaliseOvpDownload(
        downloadItem: DownloadItem,
        callback: Completable<String, OvpException>
    ) {
        Logger.info(tag = tag) { "Finalising OVP download ${downloadItem.id}" }
        ovpIntegrationProvider.finaliseDownload(
            downloadItem.id,
            Completable(
                {
                    Logger.info(tag = tag) { "OVP download ${downloadItem.id} finalised" }
                    callback.onComplete(it)
                },
                { error ->
                    Logger.error(tag = tag, throwable = error) { "Failed to finalise OVP download ${downloadItem.id}" }
                    callback.onError(error)
                }
            )
        )
    }

    /**
     * Deletes the database row only when the item had an in-memory state. If it had none, the
     * callback is not called either.
     */
    private fun removeDownloadState(downloadItem: DownloadItem, callback: (offlineState: String) -> Unit = {}) {
        Logger.info(tag, null, RemoveDownloadStateMessage(downloadItem))
        offlineStates.remove(downloadItem.uniqueId)?.let { offlineState ->
            threadScope.runInBackgroundBlocking {
                databases.offlineDb.offlineStateDao().delete(offlineState)
                callback(downloadItem.contentId)
            }
        }
    }

    /**
     * Items whose local copy is gone but whose OVP delete or cancel has not yet been confirmed.
     */
    override fun getPendingDeletion(): List<DownloadItem> =
        getDownloadItemByOvpDownloadState(OvpDownloadState.PendingDelete, OvpDownloadState.PendingCancellation)

    /**
     * With no states given, every stored state matches. The map is copied before filtering, so
     * changes made during iteration do not affect it. Results are rebuilt as DownloadItems with
     * the transaction id, state Deleted and DASH transport.
     */
    internal fun getDownloadItemByOvpDownloadState(vararg states: OvpDownloadState): List<DownloadItem> =
        offlineStates.toMap().values.filter {
            states.isEmpty() || it.ovpState in states
        }.map {
            DownloadItem(
                it.transactionId,
                it.url,
                it.contentId,
                it.assetId,
                DownloadState.Deleted,
                OVP.Transport.DASH
            )
        }

    /**
     * Only stops tracker callbacks. Caches, observers and database registration stay in place.
     */
    override fun release() {
        tracker.deregisterDownloadCallback(downloadListener)
    }

    /**
     * Rebuilds a DownloadItem from the metadata stored in the request data, updated with the
     * tracker's live values. Licence dates from the cached licence and the cached bookmark are
     * then overlaid.
     */
    internal fun mapDownloadItem(download: Download): DownloadItem {
        val metaData = marshaller.unmarshal(download.request.data, DownloadItemData::class)
            .update(download).to()

        // Licences are looked up by the request's URI string.
        val offlineLicense = offlineLicenses[download.request.uri.toString()]

        @Suppress("MagicNumber")
        val licensedItem = if (offlineLicense != null) {
            // A stored millisecond value of -1 becomes a null date. The copy applies only when the
            // stored item already carries licence information.
            metaData.copy(
                licenseInformation = metaData.licenseInformation?.copy(
                    offlineLicense.validFromMillis
                        .takeIf { it != -1L }
                        ?.let { Date(it) },
                    offlineLicense.expiresOnMillis
                        .takeIf { it != -1L }
                        ?.let { Date(it) }
                )
            ).let {
                // When the licence dates make the information invalid, the item is reported as
                // Expired whatever the tracker state says.
                if (it.licenseInformation != null && !it.licenseInformation.isValid()) {
                    it.copy(state = DownloadState.Expired)
                } else {
                    it
                }
            }
        } else {
            metaData
        }

        val offlineBookmark = offlineBookmarks[licensedItem.contentId]
        return if (offlineBookmark != null) {
            licensedItem.copy(bookmark = offlineBookmark)
        } else {
            licensedItem
        }
    }

    /**
     * Writes an offline info row with bookmark 0 and the current save time, and caches the same
     * bookmark under the content id.
     */
    @VisibleForTesting
    fun createOfflineData(contentId: String, metaData: HashMap<String, String> = hashMapOf()) {
        threadScope.runInBackgroundBlocking {
            val bookmark = Bookmark(time = 0L, saveTime = System.currentTimeMillis())
            databases.offlineDb.offlineInfoDao().createOrUpdate(
                OfflineInfo(
                    contentId,
                    bookmark.time.toInt(),
                    bookmark.saveTime,
                    metaData
                )
            )
            offlineBookmarks[contentId] = bookmark
            bookmark
        }
    }

    /**
     * Does nothing if the tracker has no download for the content id. Otherwise it releases the
     * licence, removes the tracker download, deletes the offline info row with a blocking call and
     * drops the cached bookmark.
     */
    @VisibleForTesting
    fun removeDownload(assetToRemove: DownloadItem) {
        tracker.getDownload(assetToRemove.contentId)?.let {
            releaseLicenseIfRequired(assetToRemove)
            tracker.removeDownload(assetToRemove.contentId)
            threadScope.runInBackgroundBlocking {
                databases.offlineDb.offlineInfoDao()
                    .delete(
                        OfflineInfo(
                            contentId = assetToRemove.contentId, bookmark = 0, metaData = assetToRemove.metaData
                        )
                    )
            }
            offlineBookmarks.remove(assetToRemove.contentId)
        }
    }

    override fun addDatabaseObserver(databaseObserver: DatabaseObserver) {
        // no-op
    }

    /**
     * Only one observer is kept, and a new one replaces the previous one.
     */
    override fun addDownloadObserver(downloadObserver: DownloadObserver) {
        this.downloadObserver = downloadObserver
    }

    override fun clearDatabaseObserver() {
        // no-op
    }

    override fun clearDownloadObserver() {
        downloadObserver = null
    }

    override fun finaliseInDebugMode(enableAsserts: Boolean) {
        // no-op
    }

    /**
     * Launches OfflinePlaybackSubscriber on ioScope with the download event manager and this
     * manager.
     */
    private fun handleOfflinePlayback() {
        val downloadEventManager: DownloadEventManager = kodein.direct.instance()
        ioScope.launch(block = OfflinePlaybackSubscriber(downloadEventManager, this))
    }

    /**
     * Fetches and caches an offline licence for the media URL. Widevine uses the licence URL
     * together with the software decoding decision for the options. None does nothing. Any other
     * type throws, and acquireLicense turns that into a deleted download and an error.
     */
    @Suppress("UNUSED_VARIABLE")
    private fun downloadLicense(
        downloadOptions: DownloadOptions,
        protectionType: DrmType,
        downloadHelper: DownloadHelper,
        url: String,
        mediaUrl: String
    ) {
        when (protectionType) {
            DrmType.Widevine -> {
                val drmConfig = DrmConfig(
                    keySystem = KeySystem.Widevine,
                    licenseUrl = url,
                    useSwCryptoLibrary = resolveForceSoftwareBackedDrmKeyDecoding(
                        downloadOptions,
                        DrmType.Widevine
                    )
                )
                // A null result from the licence manager leaves the cache unchanged.
                offlineLicenseManager.download(downloadHelper, drmConfig, mediaUrl)?.let {
                    offlineLicenses[mediaUrl] = it.copy(initResponse = byteArrayOf())
                }
            }

            DrmType.None -> { /* Nothing to do. */
            }

            else -> throw UnsupportedOperationException("Unsupported protection type $protectionType")
        }
    }

    /**
     * When a licence is cached for the URL, attaches its dates and metadata that records the
     * chosen stream keys, DRM type and security level mode. Otherwise the item is returned
     * unchanged.
     */
    @Suppress("detekt.NestedBlockDepth", "detekt.EmptyFunctionBlock")
    internal fun updateDownloadItemLicenseInfo(
        downloadItem: DownloadItem,
        url: String,
        streamKeyRequest: DownloadRequest,
        downloadResponse: InitiateDownloadResponse,
        downloadOptions: DownloadOptions
    ): DownloadItem {
        val offlineLicense = offlineLicenses[url]
        return if (offlineLicense != null) {
            val metaData = hashMapOf<String, String>().apply {
                // Each stream key becomes "period.group.stream", joined by commas. For example,
                // keys (0,1,2) and (0,2,0) give "0.1.2,0.2.0".
                this["stream-keys"] = streamKeyRequest.streamKeys.joinToString(",") {
                    "${it.periodIndex}.${it.groupIndex}.${it.streamIndex}"
                }
                this["drm-type"] = downloadResponse.protection.type.toString()
                this["drm-security-level-type"] = downloadOptions.drmSecurityLevelMode.toString()
            }
            downloadItem.copy(
                licenseInformation = DownloadLicenseInformation(
                    offlineLicense.validFromMillis
                        .takeIf { it != -1L }
                        ?.let { Date(it) },
                    offlineLicense.expiresOnMillis
                        .takeIf { it != -1L }
                        ?.let { Date(it) },
                    metaData
                )
            )
        } else {
            // no need to update this case because there is no key.
            downloadItem
        }
    }

    /**
     * Copies every field of the temporary request except its data, which is replaced by the
     * marshalled item. mapDownloadItem can then decode the item from the stored request later.
     */
    internal fun modifyDownloadRequest(
        tempDownloadRequest: DownloadRequest,
        downloadItem: DownloadItem
    ): DownloadRequest {
        return DownloadRequest
            .Builder(tempDownloadRequest.id, tempDownloadRequest.uri)
            .setMimeType(tempDownloadRequest.mimeType)
            .setCustomCacheKey(tempDownloadRequest.customCacheKey)
            .setKeySetId(tempDownloadRequest.keySetId)
            .setStreamKeys(tempDownloadRequest.streamKeys)
            .setData(
                marshaller.marshal(
                    DownloadItemData().from(downloadItem)
                )
            )
            .build()
    }

    /**
     * For Widevine, deletes the licence from the licence manager and the cache. None needs
     * nothing. Other types throw.
     */
    @Suppress("detekt.ThrowsCount")
    private fun releaseLicense(protectionType: DrmType, url: String) {
        when (protectionType) {
            DrmType.Widevine -> {
                offlineLicenseManager.delete(url)
                offlineLicenses.remove(url)
            }

            DrmType.None -> { /* Nothing to do. */ }

            else -> throw UnsupportedOperationException("Unsupported protection type $protectionType")
        }
    }

    @Suppress("NestedBlockDepth")
    private fun releaseLicenseIfRequired(downloadItem: DownloadItem) {
        // Runs only when a licence is cached under the item's URL. The DRM type is taken from the
        // licence's key system UUID, or otherwise from the drm-type metadata entry matched against
        // DrmType names.
        offlineLicenses[downloadItem.url]?.let { license ->
            val drmType = (
                KeySystem
                    .fromUuid(UUID.fromString(license.keySystem))
                    ?.let {
                        when (it) {
                            KeySystem.Widevine -> DrmType.Widevine
                            KeySystem.PlayReady -> DrmType.PlayReady
                        }
                    }
                    ?: downloadItem.licenseInformation
                        ?.offlineMetaData
                        ?.get("drm-type")
                        ?.let { name ->
                            DrmType.values().find { it.name == name }
                        }
                )

            // When no type can be determined, the licence is left in place and only a warning is
            // logged.
            drmType
                ?.let { releaseLicense(drmType, downloadItem.url) }
                ?: Logger.warn(tag, null, ReleaseLicenseErrorMessage(downloadItem))
        }
    }

    /**
     * INTERNAL_ALLOWLIST forces software decoding only when the current device is revoked for the
     * DRM type. FORCE_SW_DECODING always forces it. USE_MAX_DEVICE_LEVEL never does.
     */
    private fun resolveForceSoftwareBackedDrmKeyDecoding(
        downloadOptions: DownloadOptions,
        drmType: DrmType
    ): Boolean {
        return when (downloadOptions.drmSecurityLevelMode) {
            DrmSecurityLevelMode.INTERNAL_ALLOWLIST -> {
                RevokedDevice.isCurrentDeviceRevoked(context, drmType)
            }

            DrmSecurityLevelMode.FORCE_SW_DECODING -> {
                true
            }

            DrmSecurityLevelMode.USE_MAX_DEVICE_LEVEL -> {
                false
            }
        }
    }

    /**
     * Reinitialises the licence on the IO dispatcher and caches it on Main by content id. The
     * matching download is then looked up on IO and its state is pushed to the observer on Main. A
     * missing licence, observer or download stops the flow early.
     */
    internal suspend fun handleOfflineLicense(license: OfflineLicense) {
        val newLicense = withContext(Dispatchers.IO) {
            offlineLicenseManager.initializedPlayback(license.contentId)
        } ?: return
        withContext(Dispatchers.Main) {
            offlineLicenses[newLicense.contentId] = newLicense.copy(initResponse = byteArrayOf())
        }
        val observer = downloadObserver ?: return
        val download = withContext(Dispatchers.IO, FindDownloadForLicense(this, newLicense)) ?: return
        withContext(Dispatchers.Main, NotifyDownloadStateCoroutine(observer, this, download))
    }

    internal fun requestTrackSelection(
        downloadHelper: DownloadHelper,
        downloadOptions: DownloadOptions,
        protectionType: DrmType,
        completable: Completable<Set<Track>, Exception>
    ) {
        // A MediaDrm instance is taken from the container on each request.
        val mediaDrm: MediaDrm = kodein.direct.instance()

        // Track options respect the DRM type, the software decoding decision, the minimum video
        // quality cap and the preferred audio languages. The options' track selector then answers
        // through the completable.
        val tracks = util.tracksFromDownloadHelper(
            downloadHelper,
            protectionType,
            mediaDrm,
            resolveForceSoftwareBackedDrmKeyDecoding(downloadOptions, protectionType),
            downloadOptions.minVideoQualityCap,
            downloadOptions.audioLanguages
        )

        downloadOptions.trackSelector.onTrackSelectionRequested(tracks, completable)
    }

    /**
     * Creates the tracker's helper with the key system for the DRM type. Each call of the factory
     * builds a HelioTrackSelector with default parameters, and includes an audio filter adapter
     * only when audio track filtering is enabled.
     */
    @Suppress("NestedBlockDepth")
    internal fun createDownloadHelper(
        url: String,
        streamType: String,
        drmType: DrmType,
        downloadOptions: DownloadOptions
    ): DownloadHelper {
        val audioTrackFilterAdapter = if (downloadOptions.enableAudioTrackFiltering) {
            val capabilities: Capabilities = kodein.direct.instance(tag = "PLAYER_CAPABILITIES")
            HelioAudioTrackFilterAdapter(
                kodein.direct.instance<Capabilities, AudioTrackFilter>(arg = capabilities),
                capabilities
            )
        } else {
            null
        }
        return tracker.createDownloadHelper(
            url,
            streamType,
            DownloadUtil.getKeySystem(drmType)
        ) { trackSelectionFactory ->
            HelioTrackSelector(
                context,
                DownloadHelper.getDefaultTrackSelectorParameters(context),
                trackSelectionFactory,
                audioTrackFilterAdapter
            )
        }
    }

    private suspend fun executeBatchDeletePendingDownloads(pendingDownloads: List<DownloadItem>): Boolean =
        suspendCoroutine { continuation ->
            val remaining = AtomicInteger(pendingDownloads.size)
            pendingDownloads.forEachIndexed { index, download ->
                deleteDownload(
                    download,
                    Completable(
                        {
                            Logger.debug(tag = tag) { "Deleted pending download $it" }
                            // resume once every pending download has reported back
                            if (remaining.decrementAndGet() == 0) {
                                continuation.resume(true)
                            }
                        },
                        {
                            Logger.debug(tag = tag) { "Failed to delete pending download: $it" }
                            if (remaining.decrementAndGet() == 0) {
                                continuation.resume(true)
                            }
                        }
                    )
                )
            }
        }

    /**
     * Checks if the exception [OvpException] contains an HTTP 4xx code;
     * in that case the local DB state for this item is removed.
     */
    internal fun removeLocalDownloadOn4xxException(exception: OvpException, downloadItem: DownloadItem) {
        Logger.warn(tag = tag, throwable = exception) { "OVP request failed for ${downloadItem.contentId}" }
        // For example, an error code of 404 removes the state row, while 503 keeps it for a later
        // retry.
        if (exception.httpErrorCode in 400..499) {
            Logger.warn(tag = tag) { "Removing local download state of ${downloadItem.contentId}" }
            removeDownloadState(downloadItem)
        } else {
            Logger.warn(tag = tag) { "Keeping local download state of ${downloadItem.contentId}" }
        }
    }

    companion object {
        const val OVP_HTTP_NETWORK_ERROR = "HTTP_NETWORK_ERROR"
    }
}
