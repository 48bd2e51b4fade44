package com.comcast.helio.api

import com.comcast.helio.performance.PerformanceMetricsData
import com.comcast.helio.player.model.SeekableTimeRange
import com.comcast.helio.track.TrackProvider

/** What the engine tells of the playback: positions, duration, state, tracks and metrics. */
interface PlayerDataProvider {
    val trackProvider: TrackProvider
    val bufferedPositionMs: Long
    val currentBitrate: Int
    val currentLiveOffsetMs: Long?
    val durationMs: Long
    val performanceMetricsData: PerformanceMetricsData
    var playWhenReady: Boolean
    val playbackState: Int
    val seekableTimeRange: SeekableTimeRange
}
