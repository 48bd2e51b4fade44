/*
 * Runs once a license is acquired: it creates offline data for the item, builds a download request
 * for the chosen tracks, records license details on the item and hands the request to the tracker.
 * Success reaches the caller on the foreground through CompleteCallback; any exception deletes the
 * download and goes to notifyError.
 */
package com.sky.core.player.sdk.downloads

import androidx.media3.exoplayer.offline.DownloadHelper
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadOptions
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.exception.DownloadError
import logging.Logger

internal class StoreOfflineDataAction(
    private val manager: DownloadManagerImpl,
    private val item: DownloadItem,
    private val helper: DownloadHelper,
    private val tracks: Set<Track>,
    private val options: DownloadOptions,
    private val drmType: String,
    private val response: InitiateDownloadResponse,
    private val completable: Completable<DownloadItem, DownloadError>
    ) : ((DownloadItem) -> Unit) {
    // The item delivered on license completion is not used; the captured item is stored.
    override fun invoke(licensedItem: DownloadItem) = storeAndEnqueue()

    private fun storeAndEnqueue() {
        try {
            manager.createOfflineData(item.contentId, item.metaData)
            // Only stream keys for tracks accepted by the predicate built from the requested
            // tracks go into the request.
            val keys = helper.getStreamKeys(manager.util.getTrackSelectionPredicate(tracks))
            val downloadRequest = helper.getDownloadRequest(options.contentId, null, keys)
            val modifiedItem = manager.updateDownloadItemLicenseInfo(
                item,
                drmType,
                downloadRequest,
                response,
                options
            )
            // The tracker receives the request modified from the license-updated item, not the
            // original request.
            val modifiedRequest = manager.modifyDownloadRequest(downloadRequest, modifiedItem)
            manager.tracker.addDownloadRequest(modifiedRequest)
            // Completion is posted with the updated item, not the captured one, before the enqueue
            // log line is written.
            manager.threadScope.runInForeground(
                CompleteCallback(
                    completable,
                    modifiedItem
                )
            )
            Logger.log(manager.tag, null, EnqueuedLogMessage(options))
        } catch (e: Exception) {
            // Any failure above, even one after the request was added to the tracker, removes the
            // item's download before the message, exception and completable go to notifyError.
            manager.deleteDownload(item)
            manager.notifyError(
                "Failed to store offline data for ${options.contentId}: ${e.message}",
                options.contentId,
                item,
                e,
                completable
            )
        }
    }
}
