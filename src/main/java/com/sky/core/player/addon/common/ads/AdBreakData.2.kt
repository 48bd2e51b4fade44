package com.sky.core.player.addon.common.ads

fun AdBreakData.isVamPreroll(): Boolean = isVamSource() && positionWithinStream?.type == AdPositionType.PreRoll

fun AdBreakData.isVamSource(): Boolean = eventSource.source == AdSource.VAM

/**
 * Returns true for an empty list.
 */
fun List<AdBreakData>.hasStitchedStartTime(): Boolean = all { it is AdBreakData.Original && it.streamType == AdStreamType.InStream }

/**
 * Each break is shifted by the summed totalDuration of all breaks before it, so input order
 * matters. Example: breaks of 30000 and 20000 ms; the third moves by 50000.
 */
fun Collection<AdBreakData>.convertTo(streamType: AdStreamType): List<AdBreakData> {
    var duration = 0L
    return map { adBreak ->
        val copy = when (adBreak.streamType) {
            streamType -> null
            else -> adBreak.makeCopy(
                startTime = adBreak.startTime + when (streamType) {
                    AdStreamType.InStream -> duration
                    AdStreamType.Separate -> -duration
                },
                streamType = streamType,
                cueDuration = adBreak.cueDuration
            )
        }
        // Runs for every break, including ones already in the target type, so the offset still
        // counts them.
        duration += adBreak.totalDuration
        copy ?: adBreak
    }
}

fun Collection<AdBreakData>.toSeparate(): List<AdBreakData> = convertTo(AdStreamType.Separate)

fun Collection<AdBreakData>.toStitched(): List<AdBreakData> = convertTo(AdStreamType.InStream)

fun AdBreakData.getAdBreakPlaybackTimeMS(adPosition: Long, adData: AdData): Long? {
    val index = ads.indexOf(adData)
    // Ad start is adPosition plus the earlier ads' durations, e.g. 1000 + 15000 + 20000 for the
    // third ad. Null when adData is not in this break.
    return if (index < 0) null else adPosition + ads.take(index).sumOf { it.duration }
}
