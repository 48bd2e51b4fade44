/*
 * Resolves where a session should start playing and filters ad break lists. A zero start jumps to
 * a pre-roll's start time; any other start goes through the ad timeline mapping.
 */
package app.player.session

import ads.timeline.AdBreakTimeline
import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdPositionType
import com.sky.core.player.sdk.data.SessionOptions

private fun resolveStartPosition(
    bookMarkPosition: Long?,
    sessionOptionPosition: Long?,
    adBreakData: List<AdBreakData>,
): Long {
    // A session option position wins over a bookmark, and both null gives 0; for example,
    // (bookmark 5000, option null) gives 5000.
    val startPosition = sessionOptionPosition ?: bookMarkPosition ?: 0
    if (startPosition == 0L) {
        // Only a zero start looks for a pre-roll; a pre-roll with a null startTime falls through
        // to the timeline mapping.
        adBreakData
            .firstOrNull { it.positionWithinStream?.type == AdPositionType.PreRoll }
            ?.startTime?.let {
                return it
            }
    }
    return AdBreakTimeline.toStitchedPosition(adBreakData, startPosition)
}

/**
 * Enabling CSAI returns an empty list whatever the filter says; otherwise filter=true drops breaks
 * with no ads.
 */
fun filterAdBreaks(isCSAIEnabled: Boolean, adBreakData: List<AdBreakData>, filter: Boolean = true): List<AdBreakData> =
    if (isCSAIEnabled) {
        emptyList()
    } else {
        if (filter)
            adBreakData.filter { it.ads.isNotEmpty() }
        else {
            adBreakData
        }
    }

fun withResolvedStartPosition(
    bookMarkPosition: Long?,
    sessionOptions: SessionOptions,
    adBreakData: List<AdBreakData>,
): SessionOptions =
    sessionOptions.copy(
        startPositionInMilliseconds = resolveStartPosition(
            bookMarkPosition,
            sessionOptions.startPositionInMilliseconds,
            adBreakData,
        ),
    )
