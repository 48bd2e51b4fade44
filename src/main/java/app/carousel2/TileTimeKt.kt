package app.carousel2

import com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile

// Share of the scheduled duration already elapsed, counted in whole minutes.
private fun computeProgress(tile: UpcomingLiveSlideTile?): Float {
    val startTime = tile?.startTime ?: return 0f
    val endTime = tile.endTime ?: return 0f
    // Minutes left until the end, which is negative once the end time has passed and is then
    // treated as zero.
    val completed: Long =
        (endTime.time - System.currentTimeMillis()) / 1000 / 60
    // If start and end fall in the same minute, diff is 0 and the division gives NaN.
    val diff: Long = (endTime.time - startTime.time) / 1000 / 60
    // Example: a 60-minute show with 15 minutes left gives 45/60 = 0.75.
    return (diff - if (completed > 0) completed else 0L).toFloat() / diff.toFloat()
}

// Live once the start time has passed; both times must be set.
private fun computeIsLive(tile: UpcomingLiveSlideTile?): Boolean {
    val startTime = tile?.startTime ?: return false
    // The end time is required, though only the start time is compared.
    val endTime = tile?.endTime ?: return  false
    return (System.currentTimeMillis() > startTime.time)
}

val UpcomingLiveSlideTile?.progress get() = computeProgress(this)
val UpcomingLiveSlideTile?.isLive get() = computeIsLive(this)
