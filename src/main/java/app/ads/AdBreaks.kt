@file:JvmName("AdBreaks")

package app.ads

import com.sky.core.player.addon.common.ads.AdBreakData
import kotlin.math.abs

/**
 * Breaks with zero duration or no ads are always dropped; fullness is checked only when
 * onlyFullBreaks is true.
 */
fun List<AdBreakData>.filterBreaks(onlyFullBreaks: Boolean = true): List<AdBreakData> =
    filter {
        it.totalDuration > 0 && it.ads.isNotEmpty() && (!onlyFullBreaks || it.isFull())
    }

// A break is full when the durations of its ads add up to its total duration, give or take 10.
private fun AdBreakData.isFull(): Boolean {
    // Example: ads of 15 and 20 against a total of 40 differ by 5, so the break counts as full.
    return abs(ads.sumOf { it.duration } - totalDuration) <= 10
}
