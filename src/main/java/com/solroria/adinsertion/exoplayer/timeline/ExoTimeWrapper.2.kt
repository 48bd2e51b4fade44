package com.solroria.adinsertion.exoplayer.timeline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.solroria.common.time.MilliSeconds
import com.solroria.common.time.ReTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads every player value on the main thread, so the four fields come from one consistent
 * snapshot.
 */
suspend fun ExoPlayer.buildTimeWrapper(): ExoTimeWrapper = withContext(Dispatchers.Main) {
    val position = currentPosition.exoTimeToReTime()
    val bufferedPosition = bufferedPosition.exoTimeToReTime()
    val bufferedDuration = totalBufferedDuration.exoTimeToReTime()
    val duration = duration.exoTimeToReTime()

    ExoTimeWrapper(
        position = position,
        bufferedPosition = bufferedPosition,
        bufferedDuration = bufferedDuration,
        duration = duration
    )
}

fun Long.exoTimeToReTime(): ReTime {
    // C.TIME_UNSET becomes zero, so an unknown duration or position reads as 0 ms rather than a
    // huge negative value.
    return MilliSeconds(this.takeIf { it != C.TIME_UNSET } ?: 0L)
}
