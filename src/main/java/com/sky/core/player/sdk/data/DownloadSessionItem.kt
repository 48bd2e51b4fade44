package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.common.downloads.DownloadItem
import com.sky.core.player.sdk.common.downloads.DownloadLicenseInformation
import com.sky.core.player.sdk.common.downloads.DownloadState
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import java.util.HashMap

internal data class DownloadSessionItem(
    val recordId: Long,
    val item: DownloadItem,
    val startOfCreditsInMilliseconds: Long? = null
) : SessionItem(PlaybackType.Download) {
    /**
     * Matches the stored "drm-type" text against enum names exactly; a missing, null or unknown
     * value gives null.
     */
    val drmType: DrmType?
        get() {
            var drmType: DrmType? = null
            val value = item.offlineMetadata()?.get("drm-type")
            // The loop does not stop early, but enum names are unique, so at most one entry
            // matches.
            for (type in DrmType.entries) {
                if (type.name == value) {
                    drmType = type
                }
            }
            return drmType
        }

    /**
     * Builds an already-downloaded item from a stream URL, using the asset id as its content id.
     */
    constructor(
        downloadStreamUrl: String,
        recordId: Long,
        assetId: String,
        drmType: DrmType
    ) : this(
        recordId,
        createDownloadItem(downloadStreamUrl, assetId, drmType)
    )

    companion object {
        // The id is left empty, and the transport type is worked out from the manifest URL.
        private fun createDownloadItem(
            downloadStreamUrl: String, assetId: String, drmType: DrmType
        ): DownloadItem {
            val downloadItem = DownloadItem(
                id = "",
                url = downloadStreamUrl,
                contentId = assetId,
                assetId = assetId,
                state = DownloadState.Downloaded,
                transport = OVP.Transport.fromManifestUrl(downloadStreamUrl),
                licenseInformation = DownloadLicenseInformation(null, null, HashMap())
            )
            // Store an empty stream-key list and the DRM type in the offline metadata
            downloadItem.offlineMetadata()?.put("stream-keys", "")
            // Stores the enum name so that drmType can read it back; renaming an entry would break
            // items saved before.
            downloadItem.offlineMetadata()?.put("drm-type", drmType.name)
            return downloadItem
        }
    }
}
