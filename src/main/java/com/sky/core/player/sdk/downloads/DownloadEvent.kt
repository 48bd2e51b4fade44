package com.sky.core.player.sdk.downloads

import com.comcast.helio.offline.OfflineLicense

/**
 * An event broadcast through the [DownloadEventManager]; written from its callers: offline playback
 * carries the license it started with.
 */
sealed class DownloadEvent {
    data class OfflinePlayback(val license: OfflineLicense) : DownloadEvent()
}
