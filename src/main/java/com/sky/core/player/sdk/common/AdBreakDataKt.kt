/*
 * Tests whether any ad break starts or ends within threshold after or before the position; a null
 * position gives false.
 */
@file:JvmName("AdBreakDataKt")

package com.sky.core.player.sdk.common

import com.sky.core.player.addon.common.ads.AdBreakData

public fun List<AdBreakData>.areAdBreaksImminent(currentPosition: Long?, threshold: Long): Boolean {
    return currentPosition?.let { position -> any { it.isWithin(position, position + threshold) } } ?: false
}

public fun List<AdBreakData>.areAdBreaksRecent(currentPosition: Long?, threshold: Long): Boolean {
    return currentPosition?.let { position -> any { it.isWithin(position - threshold, position) } } ?: false
}

private fun AdBreakData.isWithin(start: Long, end: Long): Boolean {
    return (start..end).run {
        // A break that covers the whole window without starting or ending inside it does not
        // match.
        startTime in this || (startTime + totalDuration) in this
    }
}
