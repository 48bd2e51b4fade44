/*
 * Immutable snapshot of five millisecond values, with a toString that converts durations to
 * seconds and timestamps to readable dates.
 */
package com.cylara.cpc.player

import java.util.Date

data class TimeInfo(
  val currentUnixTimeInMs: Long,
  val currentLiveOffsetInMs: Long,
  val currentWindowStartTimeInMs: Long,
  val currentPlayheadTimeInMs: Long,
  val currentPlayheadPositionInMs: Long,
) {
  /**
   * Dividing by 1000F gives fractional seconds, so 1500 ms prints as 1.5. Date formats in the JVM
   * default time zone, and every timestamp except currentUnixTime also shows its raw milliseconds
   * in parentheses.
   */
  override fun toString(): String {
    return "TimeInfo(" +
      "currentLiveOffsetInSeconds=${currentLiveOffsetInMs / 1000F}, " +
      "currentWindowStartTime=${Date(currentWindowStartTimeInMs)} ($currentWindowStartTimeInMs), " +
      "currentPlayheadTime=${Date(currentPlayheadTimeInMs)} ($currentPlayheadTimeInMs), " +
      "currentPlayheadPositionInSeconds=${currentPlayheadPositionInMs / 1000F}, " +
      "currentUnixTime=${Date(currentUnixTimeInMs)})"
  }
}
