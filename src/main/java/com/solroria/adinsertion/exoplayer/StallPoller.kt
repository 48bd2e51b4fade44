/*
 * Binds a StallDetector to a PlayerPoller built from the given name, timeout, coroutine scope and
 * timeline info, for callers to use.
 */
package com.solroria.adinsertion.exoplayer

import com.solroria.adinsertion.components.StallDetector
import com.solroria.common.time.CurrentTimelineInfo
import kotlinx.coroutines.CoroutineScope

internal class StallPoller(
  name: String,
  timeout: Long,
  ioScope: CoroutineScope,
  timelineInfo: CurrentTimelineInfo,
  val stallDetector: StallDetector
) : PlayerPoller(name, timeout, ioScope, timelineInfo)
