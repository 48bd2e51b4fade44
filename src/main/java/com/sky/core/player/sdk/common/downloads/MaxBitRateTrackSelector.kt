package com.sky.core.player.sdk.common.downloads

import com.sky.core.player.sdk.common.Completable

/**
 * Keeps every audio and subtitle track, at most one image track and at most one video track; with
 * no limit given, no bitrate cap applies.
 */
class MaxBitRateTrackSelector(private val maxVideoBitrate: Int = Int.MAX_VALUE) : DownloadTrackSelector {
    override fun onTrackSelectionRequested(
        tracks: Set<Track>,
        selection: Completable<Set<Track>, Exception>
    ) {
        val selectedTracks = mutableSetOf<Track>()
        var imageTrack: ImageTrack? = null
        var videoTrack: VideoTrack? = null
        for (track in tracks) {
            when (track) {
                is AudioTrack -> {
                    selectedTracks.add(track)
                }

                is SubtitleTrack -> {
                    selectedTracks.add(track)
                }

                is VideoTrack -> {
                    // The first video track is always taken, even above the cap. It is replaced
                    // by a track that fits the cap when it does not fit, or else by one at least
                    // as high that fits; with cap 3000 and tracks 5000 then 2000, 2000 is kept.
                    if (videoTrack == null ||
                        (maxVideoBitrate >= track.bitrate &&
                                (videoTrack.bitrate > maxVideoBitrate ||
                                        videoTrack.bitrate <= track.bitrate))
                    ) {
                        videoTrack = track
                    }
                }

                is ImageTrack -> {
                    // Keeps the widest image track; on equal width the earlier one wins.
                    if (imageTrack == null || track.width > imageTrack.width) {
                        imageTrack = track
                    }
                }
            }
        }
        imageTrack?.let {
            selectedTracks.add(it)
        }
        videoTrack?.let {
            selectedTracks.add(it)
        }
        // Completion is signalled synchronously, even for an empty input.
        selection.onComplete.invoke(selectedTracks.toSet())
    }
}
