package ads.timeline

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.hasStitchedStartTime

internal class AdBreakTimeline {

    companion object {

        /**
         * Subtracts every stitched ad, clamped at 0. Example: 60000 ms total with ads of 10000 and
         * 5000 gives 45000 ms.
         */
        fun getContentDuration(stitchedAds: List<AdBreakData>, durationInMilliseconds: Long): Long =
            (durationInMilliseconds - stitchedAds.sumOf { adBreak -> adBreak.ads.sumOf { it.duration } })
                .coerceAtLeast(0L)

        // Finds out which ad, if any, plays at a given position of the stitched timeline
        fun resolveAdStatus(
            out: AdStatusTracker = AdStatusTracker(),
            stitchedAds: List<AdBreakData>,
            stitchedPositionInMillis: Long,
            inclusiveAdBreaks: Boolean = false
        ): AdStatusTracker {
            // Breaks that end before the stitched position
            val previousBreaks = stitchedAds.takeWhile { adBreak ->
                adBreak.stitchedStartTime + adBreak.totalDuration < stitchedPositionInMillis
            }

            // Add up all the duration of all the previous breaks (previousBreaksDuration)
            val previousBreaksDuration = previousBreaks.sumOf { it.totalDuration }

            // Only the first break not fully passed is checked; later breaks start after the
            // position if the list is sorted.
            val ssaiAdBreak = stitchedAds.getOrNull(previousBreaks.size)
                ?.takeIf { it.stitchedStartTime <= stitchedPositionInMillis } // if the startTime is less than or equal with the stitchedPositionInMillis, this is the next ad to be played

            kotlin.run {
                ssaiAdBreak ?: return@run null

                // Set breakDuration
                var adBreakDuration = 0L

                // Iterate this adBreak's ads
                ssaiAdBreak.ads.forEach { ssaiAdData ->
                    // Determine the currentStitchedStartTime and currentStitchedEndTime
                    val currentStitchedStartTime =
                        ssaiAdBreak.stitchedStartTime + adBreakDuration // Among one of the ads in this breaks
                    // Example: break at 10000 with two 5000 ms ads and position 17000 lands in the
                    // second ad (15000..20000): ad time 2000, break time 7000, content time 10000.
                    val currentStitchedEndTime = currentStitchedStartTime + ssaiAdData.duration

                    // For a break at 0 the exact start counts as in the ad only when
                    // inclusiveAdBreaks is set.
                    val inBoundStart = if (ssaiAdBreak.stitchedStartTime == 0L) {
                        if (inclusiveAdBreaks) {
                            stitchedPositionInMillis >= currentStitchedStartTime
                        } else {
                            stitchedPositionInMillis > currentStitchedStartTime
                        }
                    } else {
                        stitchedPositionInMillis >= currentStitchedStartTime
                    }

                    // The position falls within the range of startTime and endTime
                    if (inBoundStart &&
                        stitchedPositionInMillis <= currentStitchedEndTime
                    ) {
                        // The end is inclusive, so a position on the border of two ads matches the
                        // earlier one.
                        val positionWithinAdBreakMillis =
                            stitchedPositionInMillis - ssaiAdBreak.stitchedStartTime
                        val originalPositionMillis =
                            positionWithinAdBreakMillis - adBreakDuration

                        out.update(
                            mainContentPlaybackTimeMS = stitchedPositionInMillis - (previousBreaksDuration + positionWithinAdBreakMillis),
                            adPlaybackTimeMS = originalPositionMillis,
                            adBreakPlaybackTimeMS = positionWithinAdBreakMillis,
                            ad = ssaiAdData,
                            adBreak = ssaiAdBreak
                        )

                        // shouldn't be seeking again since we broke out
                        return out
                    }

                    // update accordingly
                    adBreakDuration += ssaiAdData.duration
                }
            }

            // No ad break at this position: only the previous breaks are taken off
            if (ssaiAdBreak == null) {
                // Example: one passed 5000 ms break and stitched position 20000 gives content time
                // 15000.
                out.seek(mainContentPlaybackTimeMS = stitchedPositionInMillis - previousBreaksDuration)
                return out
            }

            // The position lies in the ad break but not within one of its ads
            out.seek(mainContentPlaybackTimeMS = stitchedPositionInMillis)
            // The content time is the stitched position unchanged, with no break subtracted.
            return out
        }

        /**
         * Adds each reached break's ad time to a content position. Example: content 20000 with a
         * 5000 ms break at 10000 gives 25000.
         */
        fun toStitchedPosition(adBreaks: List<AdBreakData>, contentPositionMS: Long): Long {
            var stitchedPosition = contentPositionMS

            val hasStitchedStartTime = adBreaks.hasStitchedStartTime()

            for (adBreakData in adBreaks) {
                // A break starting at 0 always counts as reached
                val beforeBreakStartTime = if (hasStitchedStartTime) {
                    // A break at 0 is always reached; any other break needs the position strictly
                    // after its start.
                    if (adBreakData.stitchedStartTime == 0L) {
                        stitchedPosition < adBreakData.stitchedStartTime
                    } else {
                        stitchedPosition <= adBreakData.stitchedStartTime
                    }
                } else {
                    // Without stitched times the original content position is compared, not the
                    // running stitched one.
                    if (adBreakData.separateStartTime == 0L) {
                        contentPositionMS < adBreakData.separateStartTime
                    } else {
                        contentPositionMS <= adBreakData.separateStartTime
                    }
                }

                // Stops at the first break not reached, so breaks must be in start order.
                if (beforeBreakStartTime)
                    break

                val breakLengthMilliseconds = adBreakData.ads.sumOf { it.duration }
                stitchedPosition += breakLengthMilliseconds
            }

            return stitchedPosition
        }

        // Sorts the breaks by start time and shifts each one back by the ad time of the breaks before it
        fun toSSAIModifiedBreaks(adBreaks: List<AdBreakData>): List<AdBreakData.SSAIModified> {
            var previousAdsDuration = 0L
            // Example: breaks at 0 and 60000 whose first carries 30000 ms of ads become starts 0
            // and 30000.
            return adBreaks.sortedBy { it.startTime }.map { adBreak ->
                val modified = adBreak.makeSSAIModified(adBreak.startTime - previousAdsDuration)
                previousAdsDuration += modified.ads.sumOf { it.duration }
                modified
            }
        }
    }
}
