/*
 * Computes ad durations in microseconds and applies multi-ad updates to a HelioAdPlaybackState. It
 * reads only through that object's public queries and writes through its update methods.
 */
package com.comcast.helio.ads.insert

internal class HelioAdPlaybackStateManager(var adPlaybackState: HelioAdPlaybackState) {

    /**
     * Walks the group's ads in order, subtracting each duration. Example: durations of 10s and 15s
     * with a seek of 12s mark ad 0 played and resume 2s into ad 1. Seeking at or past the total
     * marks every ad played and sets no resume position.
     */
    fun conditionAdGroupForSeekPosition(adGroupIndex: Int, seekPositionUs: Long) {
        var positionUs = seekPositionUs
        for ((adIndexInAdGroup, durationUs) in adPlaybackState.durationsForAdGroup(adGroupIndex).withIndex()) {
            when {
                positionUs < durationUs -> {
                    adPlaybackState.updateStateWithAdResumePositionUs(positionUs)
                    break
                }
                else -> {
                    positionUs -= durationUs
                    adPlaybackState.updateStateWithPlayedAd(adGroupIndex, adIndexInAdGroup)
                }
            }
        }
    }

    fun getAllAdGroupDurationUs(): Long {
        var allAdGroupDurationsUs: Long = 0
        repeat(adPlaybackState.numberOfAdGroups()) { adGroupIndex ->
            allAdGroupDurationsUs += adPlaybackState.durationsForAdGroup(adGroupIndex).sum()
        }
        return allAdGroupDurationsUs
    }

    fun getPriorAdDurationUsFromSameGroup(
        groupIndex: Int,
        adIndex: Int,
    ): Long {
        return when {
            // An index of -1 means there is no current ad.
            groupIndex == -1 || adIndex == -1 -> 0
            else -> {
                var playedDurationUs = 0L
                // Example: durations of 5s, 10s and 20s with adIndex 2 give 15s.
                repeat(adIndex) {
                    playedDurationUs += adPlaybackState.durationsForAdGroup(groupIndex)[it]
                }
                playedDurationUs
            }
        }
    }

    /**
     * Keeps only groups whose time is strictly before the position, then sums groups by their
     * index in the filtered list. This matches the real group indices because the group times are
     * ascending. Example: times of 0, 30s and 60s at position 45s sum groups 0 and 1.
     */
    fun getPriorAdGroupDurationUs(contentPositionUs: Long): Long {
        return adPlaybackState.adGroupTimesUs()
            .filter {
                it < contentPositionUs
            }.foldIndexed(0L) { adGroupIndex, acc, _ ->
                acc + adPlaybackState.durationsForAdGroup(adGroupIndex).sum()
            }
    }

    /**
     * Ads already in error stay as they are, because updateStateWithPlayedAd refuses them.
     */
    fun updateStateWithAllAdsPlayed(adGroupIndex: Int) {
        repeat(adPlaybackState.countForAdGroup(adGroupIndex)) {
            adPlaybackState.updateStateWithPlayedAd(adGroupIndex, it)
        }
    }
}
