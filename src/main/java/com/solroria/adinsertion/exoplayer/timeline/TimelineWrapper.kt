package com.solroria.adinsertion.exoplayer.timeline

import com.google.android.exoplayer2.Timeline

/**
 * The player's timeline as its windows, in order, with the index of the window playing (null
 * where it is not known).
 */
data class TimelineWrapper(
    val windows: List<WindowWrapper>?,
    val currentWindowIndex: Int?
) {
    val currentWindow: WindowWrapper?
        get() = currentWindowIndex?.let { windows?.getOrNull(it) }
}

internal suspend fun Timeline.buildTimelineWrapper(currentWindowIndex: Int?): TimelineWrapper =
    TimelineWrapper((0 until windowCount).map { getWindow(it, Timeline.Window()).buildWindowWrapper() }, currentWindowIndex)
