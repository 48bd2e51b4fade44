package com.sky.core.player.sdk.downloads

import android.media.MediaDrm

import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo

import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.data.DrmType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Walks every period, renderer, track group and track of the [DownloadHelper] and emits a [Track]
 * for each format that can be turned into one, tagged with its [RendererKey].
 */
internal class AllTracksFromMappedGroupsFlow(
    private val helper: DownloadHelper,
    private val util: DownloadUtil,
    private val type: DrmType,
    private val drm: MediaDrm
) : suspend (FlowCollector<Track>) -> Unit {
    /**
     * Emission order follows the nesting: period, then renderer, group and track, so collectors
     * see tracks grouped by period. Nothing is emitted for a helper with zero periods.
     */
    override suspend operator fun invoke(collector: FlowCollector<Track>) {
        // Determine whether each track is supported for download
        for (periodIndex in 0 until helper.periodCount) {
            val mappedTrackInfo: MappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        // The key records all four indices so the track can later be traced back
                        // to this exact position in the mapped track info.
                        val key = RendererKey(periodIndex, rendererIndex, groupIndex, trackIndex)
                        val format = trackGroup.getFormat(trackIndex)
                        // Support is resolved before creating the track because the result is
                        // passed into the track itself.
                        val supported = util.isFormatSupportedResolver(format, type, drm)
                        val track = util.createTrack(format, periodIndex, supported)
                        // Formats that cannot be turned into a track yield null and are skipped
                        // rather than emitted.
                        if (track != null) {
                            track.setInfo(key)
                            collector.emit(track)
                        }
                    }
                }
            }
            // Check for unmapped track groups (as a warning)
            util.maybeLogUnmappedTrackGroupWarning(
                periodIndex,
                mappedTrackInfo.unmappedTrackGroups
            )
        }
    }
}
