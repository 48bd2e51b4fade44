/*
 * Captures an ExoPlayer's position, buffered position, total buffered duration and duration as
 * ReTime values in one immutable snapshot. buildTimeWrapper reads all four on the main dispatcher
 * and passes each millisecond Long through exoTimeToReTime, which turns C.TIME_UNSET into zero.
 */
package com.solroria.adinsertion.exoplayer.timeline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps timing for an exoplayer.
 */
data class ExoTimeWrapper(
    /**
     * The exoplayer current position.
     */
    val currentExoPosition: ReTime,

    /**
     * The current buffer position.
     */
    val currentExoBufferedPosition: ReTime,

    /**
     * The total duration of buffer.
     */
    val totalExoBuffer: ReTime,

    /**
     * The exoplayer duration.
     */
    val exoDuration: ReTime
)

/**
 * Reading all four values inside one main-dispatcher block lets callers on any dispatcher get a
 * snapshot taken in one pass on the main thread.
 */
suspend fun ExoPlayer.buildTimeWrapper(): ExoTimeWrapper = withContext(Dispatchers.Main) {
    val position = currentPosition.exoTimeToReTime()
    val bufferedPosition = bufferedPosition.exoTimeToReTime()
    val bufferedDuration = totalBufferedDuration.exoTimeToReTime()
    val duration = duration.exoTimeToReTime()

    ExoTimeWrapper(
        currentExoPosition = position,
        currentExoBufferedPosition = bufferedPosition,
        totalExoBuffer = bufferedDuration,
        exoDuration = duration
    )
}

/**
 * C.TIME_UNSET becomes MilliSeconds(0), so an unknown duration looks the same as a real zero to
 * callers.
 */
fun Long.exoTimeToReTime(): ReTime {
    return MilliSeconds(this.takeIf { it != C.TIME_UNSET } ?: 0L)
}
