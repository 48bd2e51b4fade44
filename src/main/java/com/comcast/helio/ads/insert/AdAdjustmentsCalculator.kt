package com.comcast.helio.ads.insert

import androidx.media3.common.util.Util

internal class AdAdjustmentsCalculator {
    private var durationAdjustment = -1L

    private fun adGroupDurationUs(index: Int, adPlaybackState: HelioAdPlaybackState): Long {
        return adPlaybackState.durationsForAdGroup(index).sum()
    }

    private fun Long?.orZeroIfNull(): Long {
        return this ?: 0L
    }

    fun getAdAdjustmentForDuration(adPlaybackState: HelioAdPlaybackState): Long {
        // This code assumes durations will NEVER be added/removed from the content.
        if (durationAdjustment < 0) {
            // Cached after the first call, so later changes to ad durations are not reflected.
            durationAdjustment = Util.usToMs(adPlaybackState.getAllAdGroupDurationUs())
        }

        return durationAdjustment
    }

    fun getAdAdjustmentForPosition(
        adPlaybackState: HelioAdPlaybackState?,
        isPlayingAd: Boolean,
        positionMs: Long,
        contentPositionMs: Long,
        groupIndex: Int,
        adIndex: Int,
    ): Long {
        return (
            if (isPlayingAd) {
                // When the two positions differ, the player position is counted in addition to
                // earlier ads of the same group.
                if (positionMs != contentPositionMs) {
                    // The player position differs from the content position, so it is added as well
                    positionMs + Util.usToMs(adPlaybackState?.getPriorAdDurationUsFromSameGroup(groupIndex, adIndex).orZeroIfNull())
                } else {
                    Util.usToMs(adPlaybackState?.getPriorAdDurationUsFromSameGroup(groupIndex, adIndex).orZeroIfNull())
                }
            } else {
                0L
            }
            ) + Util.usToMs(adPlaybackState?.getPriorAdGroupDurationUs(Util.msToUs(contentPositionMs)).orZeroIfNull())
    }

    /**
     * Maps a combined position to a seek position in the content and, if it falls inside an ad group, in that ad group.
     * @param combinedPositionUs the position reported from the controller (which could include Player position + ad
     * durations)
     * @param adPlaybackState the ad state
     * @return The seek parameters. Inside an ad group these hold the ad group time, the seek position from the start
     *  of the ad group and the adGroupIndex. Otherwise they hold the content position, -1 and -1.
     */
    fun getAdjustedSeekParameters(combinedPositionUs: Long, adPlaybackState: HelioAdPlaybackState?): AdjustedSeekParameters {
        if (adPlaybackState == null) {
            return AdjustedSeekParameters(combinedPositionUs, -1, -1)
        }

        // The offset grows by the full duration of each ad group lying wholly before the combined
        // position. Example: a group at 10s lasting 5s and a combined position of 20s give an
        // offset of 5s and a content position of 15s.
        val adGroupOffsetUs = adPlaybackState.adGroupTimesUs().foldIndexed(0L) { adGroupIndex, offsetUs, adGroupTimeUs ->
            val positionUs = combinedPositionUs - offsetUs

            return@foldIndexed if (adGroupTimeUs > positionUs) {
                offsetUs
            } else {
                val adGroupDurationUs = adGroupDurationUs(adGroupIndex, adPlaybackState)
                when {
                    adGroupTimeUs + adGroupDurationUs <= positionUs -> offsetUs + adGroupDurationUs
                    // An ad group at time 1 reports the unshifted position rather than the
                    // distance from its start.
                    adGroupTimeUs == 1L -> return AdjustedSeekParameters(adGroupTimeUs, positionUs, adGroupIndex)
                    else -> return AdjustedSeekParameters(adGroupTimeUs, positionUs - adGroupTimeUs, adGroupIndex)
                }
            }
        }

        return AdjustedSeekParameters(combinedPositionUs - adGroupOffsetUs, -1, -1)
    }
}
