/*
 * Callback contract for player telemetry. Several methods pass just one new value. Allocation
 * stats pass both the old and the new AllocationCacheStats snapshot, and buffer changes pass load
 * time, bytes read and average bitrate together.
 */
package app.player.session

import android.net.Uri
import com.sky.core.player.sdk.data.AdaptiveTrackSelectionInfo

interface PlayerEventListener {
    fun onAllocationStatsChanged(oldStats: AllocationCacheStats, newStats: AllocationCacheStats)

    fun onBitrateChanged(bitrate: Int)

    fun onSourceLoaded(
        path: String?,
        referrer: Uri,
        totalBytesRead: Long,
    )

    fun onPlaybackRateChanged(playbackRate: Float)

    fun onLoadStateChanged(loadState: LoadState)

    fun onBufferChanged(totalLoadTimeMs: Int, totalBytesRead: Int, averageBitrate: Int)

    fun onAdaptiveTrackSelectionInfoChanged(info: AdaptiveTrackSelectionInfo)

    fun onEstimatedBandwidthChanged(bandwidthEstimate: Long)
}
