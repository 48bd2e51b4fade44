/*
 * Invoked as a no-argument callback, it asks the download manager to acquire a DRM license for one
 * item and chains the next step: success runs a StoreOfflineDataAction built from the same inputs,
 * and failure runs an ErrorNotifier.
 */
package com.sky.core.player.sdk.downloads

import androidx.media3.exoplayer.offline.DownloadHelper
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadOptions
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.ovp.InitiateDownloadResponse
import com.sky.core.player.sdk.exception.DownloadError

internal class AcquireLicenseAction(
    private val manager: DownloadManagerImpl,
    private val helper: DownloadHelper,
    private val response: InitiateDownloadResponse,
    private val options: DownloadOptions,
    private val item: DownloadItem,
    private val drmType: String,
    private val tracks: Set<Track>,
    private val completable: Completable<DownloadItem, DownloadError>
) : (() -> Unit) {
    override fun invoke() = acquireLicense()

    private fun acquireLicense() {
        val storeAction = StoreOfflineDataAction(
            manager,
            item,
            helper,
            tracks,
            options,
            drmType,
            response,
            completable
        )

        val errorAction = ErrorNotifier(manager)

        // In this chain the caller's completable is reached only through the store step, so a
        // license failure goes to the manager's observer through ErrorNotifier.
        manager.acquireLicense(helper, response, options, item, drmType, Completable(storeAction, errorAction))
    }
}
