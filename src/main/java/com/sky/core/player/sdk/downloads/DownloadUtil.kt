package com.sky.core.player.sdk.downloads

import android.media.MediaDrm

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.TrackGroupArray

import logging.Logger

import com.comcast.helio.api.player.trackselection.HelioTrackSelector
import com.comcast.helio.drm.KeySystem
import com.comcast.helio.drm.isHardwareBackedDrmKeyDecoding
import com.comcast.helio.drm.MediaDrmWrapper
import com.sky.core.player.sdk.common.MediaCharacteristic
import com.sky.core.player.sdk.common.toMediaCharacteristics
import com.sky.core.player.sdk.common.downloads.AudioTrack
import com.sky.core.player.sdk.common.downloads.ImageTrack
import com.sky.core.player.sdk.common.downloads.SubtitleTrack
import com.sky.core.player.sdk.common.downloads.Track
import com.sky.core.player.sdk.common.downloads.TrackType
import com.sky.core.player.sdk.common.downloads.VideoTrack
import com.sky.core.player.sdk.data.DrmType
import com.sky.core.player.sdk.trackselection.VideoQualityCap

import playerutil.SoftwareDrmBitrateLimit
import playerutil.matchesLanguageTag

internal class DownloadUtil(
        private val isFormatSupportedResolver: (Format, DrmType, MediaDrm) -> Boolean = ::isFormatSupported,
) {
    private val tag = "DownloadUtil"

    /**
     * Builds a predicate for [DownloadHelper] that selects exactly the given tracks.
     */
    fun getTrackSelectionPredicate(tracks: Set<Track>): DownloadHelper.TrackSelectionPredicate {
        val trackMap = generateMediaTrackMap(tracks)
        // A track is selected only when its period, renderer, group and track index were all
        // present in the requested set. Any missing level yields false, so an empty set selects
        // nothing.
        return DownloadHelper.TrackSelectionPredicate { periodIndex, rendererIndex, trackGroupIndex, trackIndex ->
            trackMap[periodIndex]
                ?.get(rendererIndex)
                ?.get(trackGroupIndex)
                ?.contains(trackIndex) == true
        }
    }

    /**
     * Returns the set of [Track] from a given [DownloadHelper].
     *
     * This takes into account the selection options, so tracks shouldn't be selected beyond those that fit into those selection options.
     *
     * For example, we filter out audio tracks that don't fit into the selectable criteria (e.g. [audioLanguages]).
     */
    fun tracksFromDownloadHelper(
            helper: DownloadHelper,
            drmType: DrmType,
            mediaDrm: MediaDrm,
            isForceSoftwareBackedDrmKeyDecoding: Boolean,
            minVideoQualityCap: VideoQualityCap = VideoQualityCap.None,
            audioLanguages: Set<String> = setOf(),
    ): Set<Track> {
        // The audio eligibility step reads state that only HelioTrackSelector holds, so any other
        // selector fails here, before anything is logged.
        val trackSelector = helper.trackSelector as? HelioTrackSelector
                ?: throw IllegalStateException("DownloadHelper must use HelioTrackSelector")

        val numberOfPeriods = helper.periodCount
        for (i in 0 until numberOfPeriods) {
            val mappedTrackInfo = helper.getMappedTrackInfo(i)
            maybeLogUnmappedTrackGroupWarning(i, mappedTrackInfo.unmappedTrackGroups)
        }

        Logger.info(
                tag,
                null,
                TrackSelectionOptionsLogMessage(
                        drmType,
                        isForceSoftwareBackedDrmKeyDecoding,
                        minVideoQualityCap,
                        audioLanguages,
                ),
        )

        // Tracks are collected by AllTracksFromMappedGroupsFlow, which is given this instance so
        // it can call createTrack.
        val allTracks = allTracksFromMappedGroups(helper, drmType, mediaDrm)

        // Filter out tracks by selection criteria
        val audioTracks = allTracks.filterIsInstance<AudioTrack>()
        val filteredAudioTracks = getSelectableAudioTracks(audioTracks, trackSelector, audioLanguages)
        val videoTracks = allTracks.filterIsInstance<VideoTrack>()
        val filteredVideoTracks = videoTracks.filter { videoTrack ->
            videoTrack.isSelectable(isForceSoftwareBackedDrmKeyDecoding, minVideoQualityCap)
        }

        // Subtitle, image and any other tracks are passed through without filtering.
        val otherTracks = allTracks.filterNot { it is AudioTrack || it is VideoTrack }
        // The result keeps the order audio, video, others, and toSet then drops equal entries.
        val selectableTracks = filteredAudioTracks + filteredVideoTracks + otherTracks
        selectableTracks.logSelectableTracks(allTracks)
        return selectableTracks.toSet()
    }

    private fun generateMediaTrackMap(trackKeys: Set<Track>): Map<Int, Map<Int, Map<Int, List<Int>>>> {
        // Map holding the available media tracks info, keyed by period index, then renderer index,
        // then track group index, with the list of track indices in the group as value.
        val trackMap = mutableMapOf<Int, MutableMap<Int, MutableMap<Int, MutableList<Int>>>>()

        // Each Track's info must be a RendererKey, and the cast throws for any other type.
        // Duplicate keys add the same track index twice, which is harmless for the contains check
        // in the predicate.
        trackKeys.map { it.info as RendererKey }.forEach { key ->
            trackMap.getOrPut(key.periodIndex) { mutableMapOf() }
                    .getOrPut(key.rendererIndex) { mutableMapOf() }
                    .getOrPut(key.groupIndex) { mutableListOf() }
                    .add(key.trackIndex)
        }
        return trackMap
    }

    private fun getAudioTracksEligibleForSelection(
            audioTracks: List<AudioTrack>,
            trackSelector: HelioTrackSelector,
    ): List<AudioTrack> {
        val filteredTracks = arrayListOf<AudioTrack>()
        val unselectableTracks = arrayListOf<AudioTrack>()

        val audioEligibilityInfo = trackSelector.currentAudioTrackEligibility
                ?: throw IllegalStateException("current audio eligibility info should not be null (did you forget to prepare media in download helper?)")
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
                ?: throw IllegalStateException("mapped track info should not be null (did you forget to prepare media in download helper?)")

        audioTracks.forEach { audioTrack ->
            val keys = audioTrack.info as RendererKey
            // Eligibility is looked up by the TrackGroup object taken from the selector's current
            // mapped track info. That means the helper must already be prepared with this
            // selector, or the checks above throw.
            val eligibility = audioEligibilityInfo[
                    mappedTrackInfo.getTrackGroups(keys.rendererIndex)
                            .get(keys.groupIndex)
            ]
                    ?.get(keys.trackIndex)
            when {
                // A track with no eligibility entry is still kept as a candidate. It is also
                // collected so it can be logged at debug level.
                eligibility == null -> {
                    unselectableTracks += audioTrack
                    filteredTracks += audioTrack
                }
                // A null hasPassedAudioTrackFilter counts as passing. Only an explicit false
                // rejects the track.
                !eligibility.isSupportedAndWithinConstraints || eligibility.hasPassedAudioTrackFilter == false -> {
                    // ignore: unsupported tracks and tracks rejected by the audio track filter are excluded
                    // from the list that is further filtered based on audio languages
                }
                else -> {
                    filteredTracks += audioTrack
                }
            }
        }

        if (unselectableTracks.isNotEmpty()) {
            Logger.debug(tag, null, SelectableTracksLogMessage(unselectableTracks))
        }

        return filteredTracks
    }

    /**
     * When no languages passed into setup match the selectable tracks, a default track is picked (in order of priority):
     * 1. The first track marked as main.
     * 2. The first track without any media characteristics.
     * 3. The first track.
     */
    private fun getDefaultTrackWhenNoLanguagesMatch(tracks: List<AudioTrack>): AudioTrack {
        // This throws NoSuchElementException when the list is empty. It is reached only after
        // language matching gave nothing, and the caller returns early when no audio track is
        // eligible.
        return tracks.firstOrNull { audioTrack -> audioTrack.mediaCharacteristics.contains(MediaCharacteristic.MAIN) } ?: tracks.firstOrNull { audioTrack -> audioTrack.mediaCharacteristics.isEmpty() } ?: tracks.first()
    }

    /**
     * Given [audioLanguages] filter list, keeps only those that listed,
     * if none match then default audio track is picked instead.
     *
     * in terms of [selectable] tracks, only those that pass [getAudioTracksEligibleForSelection] are candidates for this filter
     */
    private fun getSelectableAudioTracks(selectable: List<AudioTrack>, trackSelector: HelioTrackSelector, audioLanguages: Set<String>): List<AudioTrack> {
        val selectableAudioTracks = getAudioTracksEligibleForSelection(selectable, trackSelector)

        // With no language filter, every eligible track is kept and the default-track fallback is
        // skipped.
        if (audioLanguages.isEmpty() || selectableAudioTracks.isEmpty()) {
            return selectableAudioTracks
        }

        // Requested languages are normalized before matching. Track languages are compared as
        // stored through matchesLanguageTag.
        val audioTracksToKeep = keepOnlyTracksWithMatchingLanguage(selectableAudioTracks, audioLanguages.map { Util.normalizeLanguageCode(it) })

        return audioTracksToKeep.ifEmpty {
            listOf(getDefaultTrackWhenNoLanguagesMatch(selectableAudioTracks))
        }
    }

    private fun keepOnlyTracksWithMatchingLanguage(
            tracks: List<AudioTrack>,
            langCodes: List<String>,
    ): List<AudioTrack> {
        return tracks.filter { track ->
            langCodes.any {
                // A track without a language never matches any requested code.
                track.lang?.matchesLanguageTag(it)
                        ?: false
            }
        }
    }

    private fun VideoTrack.isSelectable(forceSoftwareBackedDrm: Boolean, minVideoQualityCap: VideoQualityCap) = when {
        // The software DRM limit is checked first, so an over-limit track is dropped whatever cap
        // is set.
        forceSoftwareBackedDrm && bitrate > SoftwareDrmBitrateLimit.maxBitrate() -> {
            false
        }
        minVideoQualityCap is VideoQualityCap.DrmCapabilityVideoQualityCap -> {
            // A DRM-capability cap is rejected here rather than applied to downloads.
            throw IllegalStateException("this should never happened because checks in DownloadOptions, PrefetchingComponentArgs would fail earlier")
        }
        minVideoQualityCap is VideoQualityCap.MaxBitrateCap -> {
            bitrate > minVideoQualityCap.maxVariantBps
        }
        minVideoQualityCap is VideoQualityCap.MaxResolutionCap -> {
            (minVideoQualityCap.widthPixels == null || width > minVideoQualityCap.widthPixels) && height > minVideoQualityCap.heightPixels
        }
        else -> {
            true
        }
    }

    private fun List<Track>.logSelectableTracks(allTracks: List<Track>) {
        Logger.info(tag, null, TrackSelectionLogMessage(this, allTracks))
    }

    private fun allTracksFromMappedGroups(downloadHelper: DownloadHelper, drmType: DrmType, mediaDrm: MediaDrm): List<Track> =
            sequence<Track>(AllTracksFromMappedGroupsFlow(downloadHelper, this, drmType, mediaDrm)).toList()

    /**
     * Converts an `ExoPlayer` [Format] to a [Track].
     *
     * @param format the `ExoPlayer` [Format] to convert
     * @param periodIndex the index of the period the track belongs to
     * @param isFormatSupported whether the track is supported or not (only used for video tracks)
     */
    internal fun createTrack(
            format: Format,
            periodIndex: Int? = null,
            isFormatSupported: Boolean = true,
    ): Track? {
        val trackType = fromExoPlayerFormatToTrackType(format)
        return when (trackType) {
            TrackType.VIDEO -> {
                VideoTrack(
                        format.id!!,
                        format.label ?: format.id!!,
                        periodIndex,
                        isFormatSupported,
                        format.bitrate,
                        format.frameRate,
                        format.width,
                        format.height,
                )
            }
            TrackType.AUDIO -> {
                // The flag is derived from the describes-video bit of roleFlags.
                val hasRoleFlagDescribesVideo = (format.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0

                AudioTrack(
                        format.id!!,
                        format.label ?: format.id!!,
                        periodIndex,
                        format.bitrate,
                        hasRoleFlagDescribesVideo,
                        format.rawLanguage ?: format.language,
                        format.sampleMimeType,
                        format.codecs,
                        format.roleFlags.toMediaCharacteristics(),
                        format.channelCount.takeIf { it != Format.NO_VALUE },
                )
            }
            TrackType.SUBTITLE -> {
                SubtitleTrack(
                        format.id!!,
                        // use track label, if track label is not provided then use the track id
                        format.label ?: format.id!!,
                        periodIndex,
                        format.rawLanguage ?: format.language,
                )
            }
            TrackType.IMAGE -> {
                ImageTrack(
                        format.id!!,
                        // use track label, if track label is not provided then use the track id
                        format.label ?: format.id!!,
                        periodIndex,
                        format.bitrate,
                        format.width,
                        format.height,
                )
            }
            else -> null
        }
    }

    internal fun fromExoPlayerFormatToTrackType(format: Format): TrackType? {
        // A missing mime type becomes an empty string, which matches none of the type checks, so
        // the format yields no track type and createTrack returns null.
        val mimeType = format.sampleMimeType
                ?: format.containerMimeType
                ?: ""
        return when {
            MimeTypes.isVideo(mimeType) -> TrackType.VIDEO
            MimeTypes.isAudio(mimeType) -> TrackType.AUDIO
            MimeTypes.isText(mimeType) -> TrackType.SUBTITLE
            MimeTypes.isImage(mimeType) -> TrackType.IMAGE
            else -> null
        }
    }

    /**
     * ExoPlayer may not map some track groups to renderers,
     * which can be seen in MappedTrackInfo.getUnmappedTrackGroups.
     *
     * Here we just log those.
     */
    internal fun maybeLogUnmappedTrackGroupWarning(periodIndex: Int, unmappedTrackGroups: TrackGroupArray) {
        if (!unmappedTrackGroups.isEmpty()) {
            // Only the first format of the first unmapped group is logged, and only if that group
            // is non-empty.
            val firstGroupFormat = unmappedTrackGroups[0].takeIf { it.length > 0 }?.getFormat(0)
            Logger.warn(
                    tag,
                    null,
                    UnmappedTrackGroupsLogMessage(
                            unmappedTrackGroups,
                            periodIndex,
                            firstGroupFormat,
                    ),
            )
        }
    }

    companion object {
        private fun requireSecureDecoder(drmType: DrmType, mediaDrm: MediaDrm): Boolean {
            // DRM types without a key system, VGC and None, never require a secure decoder.
            val keySystem = drmType.keySystem ?: return false

            // A secure decoder is required only when DRM keys are decoded in hardware.
            return isHardwareBackedDrmKeyDecoding(keySystem, MediaDrmWrapper(mediaDrm))
        }

        /**
         * Returns whether a format is supported.
         */
        private fun isFormatSupported(format: Format, drmType: DrmType, mediaDrmInstance: MediaDrm): Boolean {
            val mimeType = format.sampleMimeType
                    ?: format.containerMimeType
                    // fallback to empty string
                    ?: ""
            return when {
                MimeTypes.isVideo(mimeType) -> {
                    // A video format counts as supported when at least one decoder, secure if
                    // required, accepts its width, height and frame rate. Other formats are always
                    // treated as supported.
                    MediaCodecUtil.getDecoderInfos(mimeType, requireSecureDecoder(drmType, mediaDrmInstance), false)
                            .any {
                                it?.capabilities?.videoCapabilities?.areSizeAndRateSupported(
                                        format.width,
                                        format.height,
                                        format.frameRate
                                ) == true
                            }
                }
                else -> true
            }
        }

        val DrmType.keySystem: KeySystem?
            get() = when (this) {
                DrmType.Widevine -> KeySystem.Widevine
                DrmType.PlayReady -> KeySystem.PlayReady
                DrmType.VGC -> null
                DrmType.None -> null
            }
    }
}
