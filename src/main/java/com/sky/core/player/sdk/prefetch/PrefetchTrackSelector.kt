/*
 * Chooses which tracks to prefetch when a download track selection is requested. Tracks are
 * grouped by period index. For each period, every audio, subtitle and image track is kept, and at
 * most one video track is picked through the cached bitrate selector. The union across periods is
 * logged and passed to the completion callback.
 */
package com.sky.core.player.sdk.prefetch

import com.comcast.helio.api.player.trackselection.CachedMediaBitrateSelector
import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.common.downloads.AudioTrack
import com.sky.core.player.sdk.common.downloads.DownloadTrackSelector
import com.sky.core.player.sdk.common.downloads.ImageTrack
import com.sky.core.player.sdk.common.downloads.SubtitleTrack
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.downloads.VideoTrack
import logging.Logger

class PrefetchTrackSelector(
    private val bitrateSelector: CachedMediaBitrateSelector,
) : DownloadTrackSelector {

    /**
     * A group with no video tracks returns only its audio, subtitle and image tracks, because the
     * bitrate selector then has nothing to choose from.
     */
    private fun selectTracks(tracks: Iterable<Track>): Set<Track> {
        val selection = mutableSetOf<Track>()
        selection.addAll(tracks.filterIsInstance<AudioTrack>())

        selection.addAll(tracks.filterIsInstance<SubtitleTrack>())

        selection.addAll(tracks.filterIsInstance<ImageTrack>())

        val tracksToDownload = tracks.filterIsInstance<VideoTrack>()
            .takeIf { it.isNotEmpty() } ?: return selection.toSet()

        // the selector returns the index of the chosen bitrate
        val cachedBitrate = bitrateSelector.selectCachedBitrate(tracksToDownload.map { it.bitrate })

        // The index points into tracksToDownload's order. For example, bitrates [800, 2000, 5000]
        // and a returned 1 pick the 2000 track. An index outside the list throws.
        val selectedVideoTrack = tracksToDownload[cachedBitrate]
        selection.add(selectedVideoTrack)

        return selection.toSet()
    }

    override fun onTrackSelectionRequested(
        tracks: Set<Track>,
        selection: Completable<Set<Track>, Exception>,
    ) {
        tracks.forEachIndexed { index, track ->
            Logger.verbose(TAG, message = { "selectable track: ${index + 1}) $track (info = ${track.info})" })
        }

        // Selection runs per period, so each period gets its own video track rather than one for
        // the whole set.
        val tracksByPeriod = tracks.groupBy { it.periodIndex }

        val selections: MutableSet<Track> = mutableSetOf()
        for (group in tracksByPeriod) {
            selections.addAll(selectTracks(group.value))
        }

        val selectedTracks = selections.toSet()

        selectedTracks.forEachIndexed { index, track ->
            Logger.verbose(TAG, message = { "selected track: ${index + 1}) $track (info = ${track.info})" })
        }

        // The selection is completed synchronously here, and no error is ever reported through it.
        selection.onComplete(selectedTracks)
    }

    private companion object {
        private const val TAG = "PrefetchTrackSelector"
    }
}
