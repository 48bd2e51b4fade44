package com.sky.core.player.sdk.common.downloads

import com.sky.core.player.sdk.common.Completable
import com.sky.core.player.sdk.core.CoreSDK
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.util.Capabilities

/**
 * This is a basic, default implementation of a [DownloadTrackSelector].
 *
 * The implementation will choose:
 * - the image track with the largest width
 * - all subtitle tracks
 *
 * For audio and video choice depends on the [VideoQualityCap]
 * - [VideoQualityCap.None] case: choose all audio tracks and the highest bitrate video track
 * - [VideoQualityCap.MaxBitrateCap] case: choose one audio track per language, then the highest bitrate
 * video track that does not exceed maxVariantBps minus the audio bitrate, otherwise the video track with
 * the lowest bitrate available.
 *
 * Only tracks for which [Track.isFormatSupported] is true are considered.
 *
 * @property videoQualityCap - a limitation of video bitrate.
 *
 */
class BitrateTrackSelector(
    private val videoQualityCap: VideoQualityCap = VideoQualityCap.None
) : DownloadTrackSelector {

    /**
     * This is resolved on first use, which happens only in the MaxBitrateCap branch.
     */
    private val capabilities: Capabilities by lazy { CoreSDK.get().getPlayerCapabilities() }

    override fun onTrackSelectionRequested(
        tracks: Set<Track>,
        selection: Completable<Set<Track>, Exception>
    ) {
        // Grouping is by the runtime class, so a subclass of one of the track types lands in its
        // own group. It is then dropped by the lookups below.
        val groups = tracks.filter { it.isFormatSupported }.groupBy { it::class }
        val audioTracks: List<AudioTrack> = (groups[AudioTrack::class] as? List<AudioTrack>).orEmpty()
        val imageTracks: List<ImageTrack> = (groups[ImageTrack::class] as? List<ImageTrack>).orEmpty()
        val subtitleTracks: List<SubtitleTrack> = (groups[SubtitleTrack::class] as? List<SubtitleTrack>).orEmpty()
        val videoTracks: List<VideoTrack> = (groups[VideoTrack::class] as? List<VideoTrack>).orEmpty()

        selection.onComplete(
            mutableSetOf<Track>().apply {
                // We want to download all sub tracks by default.
                addAll(subtitleTracks)

                // Image tracks are thumbnail tracks available for video scrubbing.
                // As a default we want to download the widest one available.
                imageTracks.maxByOrNull { it.width }?.let { add(it) }

                /* Audio tracks are grouped by language. From each group we choose the one with the
                 * highest bitrate, preferring EAC3 tracks when the device supports them.
                 */
                when (videoQualityCap) {
                    is VideoQualityCap.None -> {
                        // With no cap, every supported audio track is kept, including several for
                        // the same language.
                        addAll(audioTracks)

                        videoTracks.maxByOrNull { it.bitrate }?.let {
                            add(it)
                        }
                    }
                    is VideoQualityCap.MaxBitrateCap -> {
                        // The result of isDrmSupported decides whether EAC3 tracks are preferred.
                        val deviceSupportsDolby = capabilities.isDrmSupported()

                        // Group audio tracks by language
                        val groupedTracks: Map<String, List<AudioTrack>> =
                            audioTracks.groupBy { it.lang.orEmpty() }

                        val selectedAudioTracks: Map<String, AudioTrack?> =
                            groupedTracks.mapValues { entry ->
                                val tracks = entry.value
                                // The EAC3 match is a case-insensitive substring test on the MIME
                                // type, and a null MIME type never matches.
                                val eac3List = tracks.filter { it.mimeType.orEmpty().contains(EAC3, ignoreCase = true) }
                                val nonEac3List = tracks.filterNot { it.mimeType.orEmpty().contains(EAC3, ignoreCase = true) }

                                when {
                                    // A language with EAC3 tracks on a device that fails this
                                    // check falls back to its non-EAC3 tracks. If it has only EAC3
                                    // tracks, the value is null and no audio is chosen for that
                                    // language.
                                    deviceSupportsDolby && eac3List.isNotEmpty() -> {
                                        eac3List.maxByOrNull { it.bitrate }
                                    }
                                    else -> {
                                        nonEac3List.maxByOrNull { it.bitrate }
                                    }
                                }
                            }

                        addAll(selectedAudioTracks.values.filterNotNull())

                        // The highest bitrate among the chosen audio tracks is taken, or 0 when
                        // there are no groups or no picks. Example: cap 3,000,000 with the
                        // highest at 192,000 leaves a video budget of 2,808,000.
                        val maxAudioBitRate = selectedAudioTracks.values.maxOfOrNull { it?.bitrate ?: 0 } ?: 0
                        // A large audio bitrate can make this zero or negative. No track then
                        // passes the filter below, so the lowest-bitrate video is used.
                        val maxVideoBitrate = videoQualityCap.maxVariantBps - maxAudioBitRate

                        val selectedVideoTrack = videoTracks
                            .filter { it.bitrate <= maxVideoBitrate }
                            .maxByOrNull { it.bitrate } // get the one with the higher below and close to maxBitrate
                            ?: videoTracks.minByOrNull { it.bitrate } // no one below max bitrate, get lowest

                        selectedVideoTrack?.let { add(it) }
                    }
                    // The resolution and DRM caps came after this selector: it selects no audio or video for them.
                    else -> {}
                }

            }
        )
    }

    private companion object {
        const val EAC3 = "eac3"
    }
}
