/*
 * PlaybackStatsListener calls this once a playback session ends. Its stats go to the debug log and
 * nowhere else.
 */
package com.solroria.adinsertion.exoplayer.callbacks

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import timber.log.Timber

/**
 * Logs the stats of each finished playback (join time, rebuffers, seeks, dropped frames).
 */
internal class StatsListenerImpl : PlaybackStatsListener.Callback {
    override fun onPlaybackStatsReady(eventTime: AnalyticsListener.EventTime, playbackStats: PlaybackStats) {
        // ExoPlayer reports the mean join time as C.TIME_UNSET when the session never joined, so
        // the log can show a negative join time.
        Timber.d(
            "Playback stats: join time %d ms, rebuffers %d (max %d ms), seeks %d, dropped frames %d, play time %d ms",
            playbackStats.meanJoinTimeMs, playbackStats.totalRebufferCount, playbackStats.maxRebufferTimeMs,
            playbackStats.totalSeekCount, playbackStats.totalDroppedFrames, playbackStats.totalPlayTimeMs
        )
    }
}
