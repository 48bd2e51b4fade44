/*
 * Translates ExoPlayer analytics events into PlayerCallbackListener notifications about status,
 * seeks, buffer, format, video size and volume. Seek events report their status change at once.
 * The playhead is then computed with the suspending calculatePlayhead in a coroutine, and the
 * result goes to the seek callbacks. Those callbacks can therefore arrive after the status change
 * and on a background thread.
 */
package com.solroria.adinsertion.exoplayer.callbacks

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.solroria.adinsertion.PlayerCallbackListener
import com.solroria.adinsertion.PlayerStatus
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Suppress("TooManyFunctions")
internal class AnalyticsListenerImpl(
  private val callbackListener: PlayerCallbackListener,
  private val provideExoPlayer: () -> SimpleExoPlayer?,
  private val calculatePlayhead: suspend (ReTime, Int) -> ReTime
) : AnalyticsListener {
  /**
   * Runs on Dispatchers.Default, so seekStarted and seekCompleted are invoked off the thread that
   * delivered the analytics event.
   */
  private val scope = CoroutineScope(Dispatchers.Default)

  override fun onDroppedVideoFrames(
    eventTime: AnalyticsListener.EventTime,
    droppedFrames: Int,
    elapsedMs: Long
  ) {
    callbackListener.droppedFramesChange(droppedFrames)
  }

  override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
    callbackListener.renderedFirstFrame()
  }

  override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
    // Only discontinuities caused by a seek are reported; other reasons, such as period
    // transitions, return without any callback.
    if (reason != Player.DISCONTINUITY_REASON_SEEK) return
    callbackListener.statusChange(PlayerStatus.SEEKED)
    scope.launch {
      // The event's position in milliseconds and its window index are turned into a playhead
      // before seekCompleted receives it.
      callbackListener.seekCompleted(calculatePlayhead(MilliSeconds(eventTime.currentPlaybackPositionMs), eventTime.windowIndex))
    }
  }

  override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
    callbackListener.statusChange(PlayerStatus.SEEKING)
    scope.launch {
      callbackListener.seekStarted(calculatePlayhead(MilliSeconds(eventTime.currentPlaybackPositionMs), eventTime.windowIndex))
    }
  }

  override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
    // Holds the total buffered duration, which is reported after the format values.
    val seconds = MilliSeconds(eventTime.totalBufferedDurationMs)
    provideExoPlayer()?.let { exoPlayer ->
      callbackListener.bitrateChange(exoPlayer.videoFormat?.bitrate ?: 0)
      callbackListener.framerateChange(exoPlayer.videoFormat?.frameRate ?: 0.0f)
    }
    callbackListener.bufferChange(seconds)
  }

  override fun onVideoSizeChanged(
    eventTime: AnalyticsListener.EventTime,
    width: Int,
    height: Int,
    unappliedRotationDegrees: Int,
    pixelWidthHeightRatio: Float
  ) {
    callbackListener.videoSizeChange(width, height)
  }

  override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
    callbackListener.volumeChange(volume)
  }
}
