/*
 * Three singleton states, no-report, subtitles on and off, forming a closed set for exhaustive
 * matching.
 */
package com.cylara.commonui.components.ui.player.live.helper

sealed class SubtitleReportingState {
    object None : SubtitleReportingState()
    object SubtitleOn : SubtitleReportingState()
    object SubtitleOff : SubtitleReportingState()
}
