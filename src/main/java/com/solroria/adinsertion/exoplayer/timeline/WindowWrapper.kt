/*
 * Copies the tag, start and duration of an ExoPlayer window into ReTime values, reading unset
 * times as 0 ms.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class WindowWrapper(val tag: Any?, val startTime: ReTime, val duration: ReTime) {
    /**
     * Computed once at construction, from the start and duration given then.
     */
    val endTime = startTime + duration
}

internal suspend fun Timeline.Window.buildWindowWrapper() = withContext(Dispatchers.Default) {
    // Runs on Dispatchers.Default, so it must be called from a coroutine.
    WindowWrapper(
        tag,
        MilliSeconds(if (this@buildWindowWrapper.windowStartTimeMs != C.TIME_UNSET) this@buildWindowWrapper.windowStartTimeMs else 0),
        MilliSeconds(if (this@buildWindowWrapper.durationMs != C.TIME_UNSET) this@buildWindowWrapper.durationMs else 0),
    )
}
