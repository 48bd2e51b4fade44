/*
 * Pairs a group name with its startup duration and converts it to the VideoStartUpTime value.
 */
package com.sky.core.player.sdk.log

import com.sky.core.player.addon.common.logging.VideoStartUpTime

/**
 * Represents the event timing/group name
 */
internal data class VideoStartupTimeDataItem(
    val group: String,
    val duration: Long,
) {
    fun toVideoStartUpTime() = VideoStartUpTime(group, duration)
}
