/*
 * Binds a TimeTracker to a PlayerPoller built from the given name, timeout, coroutine scope and
 * timeline info, for callers to use.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.adinsertion.components.TimeTracker
import com.solroria.common.time.CurrentTimelineInfo
import kotlinx.coroutines.CoroutineScope

internal class TimePoller(
  name: String,
  timeout: Long,
  ioScope: CoroutineScope,
  timelineInfo: CurrentTimelineInfo,
  val timeTracker: TimeTracker
) : PlayerPoller(name, timeout, ioScope, timelineInfo)
