package com.comcast.helio.subscription

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * The times of a player event, copied from the player's [AnalyticsListener.EventTime].
 */
data class HelioEventTime(
    val realtimeMs: Long,
    val eventPlaybackPositionMs: Long,
    val currentPlaybackPositionMs: Long,
    val totalBufferedDurationMs: Long
)

@UnstableApi
fun AnalyticsListener.EventTime.toHelioEventTime(): HelioEventTime =
    HelioEventTime(realtimeMs, eventPlaybackPositionMs, currentPlaybackPositionMs, totalBufferedDurationMs)
