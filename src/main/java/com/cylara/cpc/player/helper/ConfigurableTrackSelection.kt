/*
 * Caps ExoPlayer's adaptive track selection at a fixed bitrate ceiling. The Factory holds the
 * tuning values and maxBitrate. Each time ExoPlayer asks the Factory for a selection, it builds a
 * ConfigurableTrackSelection from them. That selection keeps maxBitrate and lowers the bandwidth
 * estimate to it whenever the base class asks whether a format can be chosen. All other adaptation
 * behaviour is inherited unchanged.
 */
package com.cylara.cpc.player.helper

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.common.collect.ImmutableList
import kotlin.math.min

class ConfigurableTrackSelection : AdaptiveTrackSelection {
    /**
     * Ceiling in the same units as effectiveBitrate. Long.MAX_VALUE makes the min below a no-op,
     * so no cap applies.
     */
    private val maxBitrate: Long

    /**
     * Adaptation checkpoints always reach super as an empty ImmutableList. The duration, discard
     * and fraction defaults match those of Factory.
     */
    @JvmOverloads
    constructor(
        group: TrackGroup,
        tracks: IntArray,
        type: Int,
        bandwidthMeter: BandwidthMeter,
        minDurationForQualityIncreaseMs: Long = 10000,
        maxDurationForQualityDecreaseMs: Long = 25000,
        minDurationToRetainAfterDiscardMs: Long = 25000,
        maxWidthToDiscard: Int,
        maxHeightToDiscard: Int,
        bandwidthFraction: Float = 0.7f,
        bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.75f,
        clock: Clock = Clock.DEFAULT,
        maxBitrate: Long
    ) : super(group, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, maxWidthToDiscard, maxHeightToDiscard, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease, ImmutableList.of(), clock) {
        this.maxBitrate = maxBitrate
    }

    // Caps the effective bitrate at maxBitrate before the format check.
    override fun canSelectFormat(
        format: Format,
        trackBitrate: Int,
        effectiveBitrate: Long
    ): Boolean {
        // With maxBitrate 1296000 and an estimate of 3000000, the base check sees 1296000. A
        // 2000000 track is then treated as not affordable, while a 1000000 track stays selectable.
        // If the estimate is already below the cap, it is passed through as is.
        return super.canSelectFormat(format, trackBitrate, min(maxBitrate, effectiveBitrate))
    }

    /**
     * The factory for creating [ConfigurableTrackSelection] instances.
     */

    class Factory @JvmOverloads constructor(
        private val minDurationForQualityIncreaseMs: Int = 10000,
        private val maxDurationForQualityDecreaseMs: Int = 25000,
        private val minDurationToRetainAfterDiscardMs: Int = 25000,
        private val maxWidthToDiscard: Int = 1279,
        private val maxHeightToDiscard: Int = 719,
        private val bandwidthFraction: Float = 0.7f,
        private val bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.75f,
        private val clock: Clock = Clock.DEFAULT,
        private val maxBitrate: Long
    ) : AdaptiveTrackSelection.Factory(
        minDurationForQualityIncreaseMs,
        maxDurationForQualityDecreaseMs,
        minDurationToRetainAfterDiscardMs,
        maxWidthToDiscard,
        maxHeightToDiscard,
        bandwidthFraction,
        bufferedFractionToLiveEdgeForQualityIncrease,
        clock) {

        /**
         * adaptationCheckpoints is not passed on, since
         * the constructor always supplies an empty list.
         */
        override fun createAdaptiveTrackSelection(group: TrackGroup, tracks: IntArray, type: Int, bandwidthMeter: BandwidthMeter, adaptationCheckpoints: ImmutableList<AdaptationCheckpoint>): AdaptiveTrackSelection {
            // Widens the stored Int durations to Long and forwards this factory's maxBitrate, so
            // every selection made by one factory shares the same cap.
            return ConfigurableTrackSelection(group,
                    tracks,
                    type,
                    bandwidthMeter,
                    minDurationForQualityIncreaseMs.toLong(),
                    maxDurationForQualityDecreaseMs.toLong(),
                    minDurationToRetainAfterDiscardMs.toLong(),
                    maxWidthToDiscard,
                    maxHeightToDiscard,
                    bandwidthFraction,
                    bufferedFractionToLiveEdgeForQualityIncrease,
                    clock,
                    maxBitrate)
        }
    }

    companion object {
        /**
         * A custom track type constant.
         */
        const val TRACK_TYPE_DEFAULT = 10001
    }

}
