package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile

/**
 * Same rules as progress and isLive, kept under separate names in this file.
 */
val UpcomingLiveSlideTile?.liveProgress get() = computeProgress(this)
val UpcomingLiveSlideTile?.isLiveNow get() = computeIsLive(this)

// Share of the scheduled duration already elapsed, counted in whole minutes.
private fun computeProgress(tile: UpcomingLiveSlideTile?): Float {
    val startTime = tile?.startTime ?: return 0f
    val endTime = tile.endTime ?: return 0f
    // Negative after the end time passes, and then clamped to zero below.
    val completed: Long =
        (endTime.time - System.currentTimeMillis()) / 1000 / 60
    // A zero-minute span makes the result NaN.
    val diff: Long = (endTime.time - startTime.time) / 1000 / 60
    return (diff - if (completed > 0) completed else 0L).toFloat() / diff.toFloat()
}

// Live once the start time has passed; both times must be set.
private fun computeIsLive(tile: UpcomingLiveSlideTile?): Boolean {
    val startTime = tile?.startTime ?: return false
    // The end time must be set even though only the start time decides the result.
    val endTime = tile?.endTime ?: return  false
    return (System.currentTimeMillis() > startTime.time)
}
