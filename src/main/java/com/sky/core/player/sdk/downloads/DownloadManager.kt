package com.sky.core.player.sdk.downloads

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadOptions
import com.sky.core.player.sdk.exception.DownloadError

/**
 * A Download Manager wrapper
 */
interface DownloadManager {

    /**
     * The list of downloaded content.
     */
    fun getDownloads(): Array<DownloadItem>

    /**
     * Fetches a list of downloads that are in progress of being deleted, or have failed to be deleted.
     */
    fun getPendingDeletion(): List<DownloadItem>

    /**
     * Starts the process of downloading a piece of content.
     *
     * @param options - The [DownloadOptions] that the request should be actioned with.
     * @param completable - A [Completable] that will be called with the result of the request.
     */
    fun startDownload(
        options: DownloadOptions,
        completable: Completable<DownloadItem, DownloadError>
    )

    /**
     * Starts the process of deleting an [item].
     *
     * @param item - The [DownloadItem] to be deleted.
     * @param completable - A [Completable] that will be called with the result of the request.
     */
    fun deleteDownload(
        item: DownloadItem,
        completable: Completable<String, Exception>? = null
    )

    /**
     * Deletes all currently downloaded files.
     */
    fun deleteAllDownloads(
        deleteFiles: Boolean = false,
        onComplete: () -> Unit
    )

    /**
     * Deletes all pending downloads.
     */
    fun deletePendingDownloads(onComplete: () -> Unit)

    /**
     * Tell the [DownloadManager] that we are in debug mode and we should finalise the database when requested.
     */
    fun finaliseInDebugMode(enabled: Boolean)

    /**
     * Pauses downloading of an [item].
     *
     * @param item - The [DownloadItem] to be paused.
     */
    fun pauseDownload(
        item: DownloadItem
    )

    /**
     * Resumes downloading of an [item].
     *
     * @param item - The [DownloadItem] to be resumed.
     */
    fun resumeDownload(
        item: DownloadItem
    )

    /**
     * Adds a [DownloadObserver] for the purposes of receiving notifications about the download manager's status.
     *
     * @param observer - The observer that should be added.
     */
    fun addDownloadObserver(observer: DownloadObserver)

    /**
     * Removes the [DownloadObserver].
     */
    fun clearDownloadObserver()

    /**
     * Adds a [DatabaseObserver] for the purposes of receiving notifications about when the database has been deleted
     *
     * @param observer - The observer that should be added.
     */
    fun addDatabaseObserver(observer: DatabaseObserver)

    /**
     * Removes the [DatabaseObserver].
     */
    fun clearDatabaseObserver()
}
