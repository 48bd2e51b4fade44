/*
 * Wraps adaptive track selections and overrides only the selected index, selected format and
 * update; every other member goes to the wrapped selection. The Factory gives every wrapper it
 * creates the same AtomicBoolean, so once any wrapper turns on ABR, none of them forces cached
 * tracks any more. Each update first looks for a cached next chunk, then waits out a few updates,
 * and finally sets the flag and delegates.
 */
package com.comcast.helio.api.player.trackselection

import android.util.Log

import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.chunk.MediaChunk
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator
import androidx.media3.exoplayer.trackselection.AdaptiveBaseTrackSelection
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter

import com.comcast.helio.player.media.Media
import com.comcast.helio.source.cache.CachedMedia

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Forces ExoPlayer to select the track whose next chunk is already in the cache of [CachedMedia].
 * Once no cached chunk is found and the bandwidth normalisation is over, the shared "disabled" flag is set
 * and the wrapped adaptive track selection takes over.
 */
class CachedMediaTrackSelection(
    private val disabled: AtomicBoolean,
    private val cachedMedia: CachedMedia,
    private val trackSelection: ExoTrackSelection,
    private val bitrateSelector: CachedMediaBitrateSelector
) : ExoTrackSelection by trackSelection {

    class Factory(
        private val adaptiveBaseTrackSelectionFactory: AdaptiveBaseTrackSelection.Factory,
        private val media: Media? = null,
        private val bitrateSelector: CachedMediaBitrateSelector
    ) : ExoTrackSelection.Factory {

        /**
         * There is one flag per factory, shared by every wrapper the factory creates; nothing here
         * clears it again.
         */
        private val disableCachedMediaTrackSelection = AtomicBoolean(false)

        override fun createTrackSelections(
            definitions: Array<out ExoTrackSelection.Definition>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline
        ): Array<out ExoTrackSelection> {
            return adaptiveBaseTrackSelectionFactory
                .createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline)
                .map { trackSelection ->
                    return@map when {
                        // Only adaptive selections over CachedMedia are wrapped; other selections,
                        // and every selection when media is null or not CachedMedia, are returned
                        // unchanged.
                        media is CachedMedia && trackSelection is AdaptiveBaseTrackSelection ->
                            CachedMediaTrackSelection(
                                disableCachedMediaTrackSelection,
                                media,
                                trackSelection,
                                bitrateSelector
                            )
                        else -> trackSelection
                    }
                }.toTypedArray()
        }
    }

    /**
     * Counts down the updates that are skipped before ABR is enabled, so the bandwidth estimate can settle.
     */
    private val bandwidthMeterNormalizer = AtomicInteger(BANDWIDTH_NORMALIZER_CHUNK_COUNT)

    /**
     * Holds the forced track index, or -1 to fall back to the wrapped selection's index.
     */
    private var selectedIndex = TRACK_SELECTION_UNSET

    override fun updateSelectedTrack(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        availableDurationUs: Long,
        queue: List<MediaChunk>,
        mediaChunkIterators: Array<out MediaChunkIterator>
    ) {
        // When this is null the cache lookup is skipped, so the update goes straight to
        // normalising or to ABR.
        val cache = cachedMedia.cache.cache
        // iterating through mediaChunkIterators can be a heavy operation and when playback is paused updateSelectedTrack
        // is called very often => disabled test is used as optimization
        val cachedTrackIndex = if (cache != null && !disabled.get() && mediaChunkIterators.isNotEmpty()) {
            // next() moves each iterator to its next chunk, and a track matches when that chunk's
            // data spec key is a cache key; no match gives -1, the same as unset.
            mediaChunkIterators
                .indexOfFirst {
                    it.next() && cache.keys.contains(it.dataSpec.key ?: "")
                }
        } else {
            TRACK_SELECTION_UNSET
        }

        if (!disabled.get() && cachedTrackIndex != TRACK_SELECTION_UNSET) {
            Log.d(TAG, "Forcing track index $cachedTrackIndex")
            selectedIndex = cachedTrackIndex
        } else if (!disabled.get() && bandwidthMeterNormalizer.getAndDecrement() > 0) {
            Log.d(TAG, "Normalising bandwidth ${bandwidthMeterNormalizer.get()}/$BANDWIDTH_NORMALIZER_CHUNK_COUNT")
        } else {
            Log.d(TAG, "Enabling ABR")
            disabled.set(true)
            // Clearing the forced index makes getSelectedIndex report the wrapped selection's
            // choice from now on.
            selectedIndex = TRACK_SELECTION_UNSET
            // The lookup above moved the iterators forward, so they are rewound before the wrapped
            // selection reads them.
            mediaChunkIterators.forEach { it.reset() }
            trackSelection.updateSelectedTrack(
                playbackPositionUs,
                bufferedDurationUs,
                availableDurationUs,
                queue,
                mediaChunkIterators
            )
        }
    }

    override fun getSelectedIndex() = if (selectedIndex == TRACK_SELECTION_UNSET) {
        trackSelection.selectedIndex
    } else {
        selectedIndex
    }

    /**
     * While forcing is active, the format comes from the bitrate selector for the delegated track
     * group and not from selectedIndex.
     */
    override fun getSelectedFormat(): Format {
        return when {
            disabled.get() -> trackSelection.selectedFormat
            else -> bitrateSelector.selectPlaybackFormat(trackGroup)
        }
    }

    private companion object {
        private val TAG = CachedMediaTrackSelection::class.java.simpleName
        private const val BANDWIDTH_NORMALIZER_CHUNK_COUNT = 3
        private const val TRACK_SELECTION_UNSET = -1
    }
}
