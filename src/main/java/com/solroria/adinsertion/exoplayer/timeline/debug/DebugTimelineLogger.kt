/*
 * Dumps snapshots of ExoPlayer info and the times ReExoTimeline reports to the Timber debug log,
 * both when timeline events arrive and on a fixed polling schedule. Each listener callback
 * launches a coroutine in mainScope that runs debugLog with a reason string.
 * startPollingDebugLogger loops on the same scope and calls debugLog every 2000 ms. Both paths
 * share lastLoggingStartMs, which lets a poll skip its run when another run started within the
 * last 200 ms. The helper log calls nest their output by indent level, using four spaces per
 * level.
 */
package com.solroria.adinsertion.exoplayer.timeline.debug

import com.solroria.adinsertion.exoplayer.timeline.ExoInfo
import com.solroria.adinsertion.exoplayer.timeline.ExoTimeWrapper
import com.solroria.adinsertion.exoplayer.timeline.ReExoTimeline
import com.solroria.adinsertion.exoplayer.timeline.ReExoTimelineListener
import com.solroria.adinsertion.exoplayer.timeline.TimelineAdInfo
import com.solroria.adinsertion.exoplayer.timeline.WindowWrapper
import com.solroria.common.time.ReTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DebugTimelineLogger(
  private val reExoTimeline: ReExoTimeline,
  private val mainScope: CoroutineScope,
) : ReExoTimelineListener {

  /**
   * Both event-driven and polling runs write this value. It starts at 0, so the first poll always
   * logs, because the current time minus 0 is far above 200.
   */
  private var lastLoggingStartMs: Long = 0

  /**
   * Logs the current ExoPlayer info and the timeline's reported times at the time you call it.
   */
  private suspend fun debugLog(reason: String, startTimeMs: Long = System.currentTimeMillis()) {
    // This is stored before any other work so that a poll arriving during this run sees it as
    // recent.
    lastLoggingStartMs = startTimeMs

    logd("Logging ExoPlayerInfo For Reason: $reason")

    val exoInfo = reExoTimeline.exoInfo()

    // When exoInfo is null, the nested sections are skipped and a single line is logged.
    if (exoInfo != null) {
      logd("ExoTimeWrapperInfo:", indent = 1)
      logTime(exoInfo.time, indent = 2)
      logd("ExoTimelineWrapperInfo:", indent = 1)

      exoInfo.timeline.let { timelineWrapper ->

        timelineWrapper.currentWindow?.let { currentWindow ->
          logd("Current ExoPlayer Window is @ index: ${timelineWrapper.currentWindowIndex}", indent = 2)
          logWindow(currentWindow, indent = 3)
        } ?: logd("Current ExoPlayer Window is null.", indent = 3)


        logd("ExoPlayer Available Windows:", indent = 2)

        // A null window list logs one line, while an empty list logs only the heading.
        timelineWrapper.windows?.let { windows ->
          windows.forEachIndexed { index, windowWrapper ->
            logd("Window @Index: $index", indent = 3)
            logWindow(windowWrapper, indent = 4)
          }
        } ?: logd("Available ExoPlayer Windows are null.", indent = 3)
      }

      logd("Reported Timeline Info:", indent = 1)
      logReportedTime(reExoTimeline, exoInfo, indent = 2)

    } else {
      logd("ExoPlayerInfo is null.", indent = 1)
    }

    // Elapsed time counts from startTimeMs. For polling runs, this is the timestamp the loop
    // captured rather than the time debugLog was entered.
    logd("Logging took ${System.currentTimeMillis() - startTimeMs} ms.")
  }

  /**
   * The same exoInfo snapshot goes to every getter, so the reported values can be compared line
   * for line with the raw values from logTime.
   */
  private suspend fun logReportedTime(timeline: ReExoTimeline, exoInfo: ExoInfo, indent: Int) {
    logd("{", indent)
    val nextIndent = indent + 1
    logd("reportedCurrentTime: ${timeline.getCurrentPosition(exoInfo)}", nextIndent)
    logd("reportedBufferedTime: ${timeline.getBufferedPosition(exoInfo)}", nextIndent)
    logd("reportedTotalBuffer: ${timeline.getTotalBuffer(exoInfo)}", nextIndent)
    logd("reportedDuration ${timeline.getDuration(exoInfo)}", nextIndent)
    logd("}", indent)
  }

  private fun logTime(exoTimeWrapper: ExoTimeWrapper, indent: Int) {
    logd("{", indent)
    val nextIndent = indent + 1
    logd("currentExoPosition: ${exoTimeWrapper.currentExoPosition}", nextIndent)
    logd("currentExoBufferedPosition: ${exoTimeWrapper.currentExoBufferedPosition}", nextIndent)
    logd("totalExoBuffer: ${exoTimeWrapper.totalExoBuffer}", nextIndent)
    logd("exoDuration: ${exoTimeWrapper.exoDuration}", nextIndent)
    logd("}", indent)
  }

  private fun logWindow(windowWrapper: WindowWrapper, indent: Int) {
    logd("{", indent)
    val nextIndent = indent + 1
    logd("tag: ${windowWrapper.tag}", nextIndent)
    logd("startTime: ${windowWrapper.startTime}", nextIndent)
    logd("endTime: ${windowWrapper.endTime}", nextIndent)
    logd("duration: ${windowWrapper.duration}", nextIndent)
    logd("}", indent)
  }

  private fun logd(msg: String, indent: Int = 0) {
    // prependIndent prefixes every line of a multi-line message. For example, indent 2 gives eight
    // spaces.
    Timber.d(msg.prependIndent(" ".repeat(indent * 4)))
  }

  override fun onAdBreakCompleted(adInfo: TimelineAdInfo) {
    // Each callback returns at once and logging runs later on mainScope. Runs started by several
    // events can therefore interleave if debugLog suspends.
    mainScope.launch { debugLog("AdBreakCompleted - $adInfo") }
  }

  override fun onAdBreakStarted(adInfo: TimelineAdInfo) {
    mainScope.launch { debugLog("AdBreakStarted - $adInfo") }
  }

  override fun onAdCompleted(adInfo: TimelineAdInfo) {
    mainScope.launch { debugLog("AdCompleted - $adInfo") }
  }

  override fun onAdStarted(adInfo: TimelineAdInfo) {
    mainScope.launch { debugLog("AdStarted - $adInfo") }
  }

  override fun onDiscontinuityCount() {
    mainScope.launch { debugLog("DiscontinuityCount") }
  }

  override fun onDurationChanged(duration: ReTime) {
    mainScope.launch { debugLog("DurationChanged - $duration") }
  }

  override fun onPrerollInsertionComplete() {
    mainScope.launch { debugLog("PrerollInsertionComplete") }
  }

  override fun onSeekableRangeChanged(start: ReTime, end: ReTime) {
    mainScope.launch { debugLog("SeekableRangeChanged ($start, $end)") }
  }

  fun startPollingDebugLogger() {
    mainScope.launch {
      // The loop stops only when mainScope is cancelled, which delay observes. Each call to this
      // method starts another independent loop.
      while (true) {
        val currentTimeMillis = System.currentTimeMillis()
        // Skip polling if another log run started recently
        if (currentTimeMillis - lastLoggingStartMs > MINIMUM_POLLING_TIME_MS) {
          debugLog("Polling", currentTimeMillis)
        }

        delay(POLLING_DELAY_MS)
      }
    }
  }

  companion object {
    private const val MINIMUM_POLLING_TIME_MS = 200L
    private const val POLLING_DELAY_MS = 2000L
  }
}
