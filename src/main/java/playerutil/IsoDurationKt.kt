/*
 * Parses ISO 8601 duration strings into Duration values and maps a few exact durations to
 * WindowDuration buckets. Years and months are fixed second counts and do not follow the calendar.
 */
package playerutil

import app.solvaria.WindowDuration
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private val durationPattern = "^(-)?P(([0-9]*)Y)?(([0-9]*)M)?(([0-9]*)D)?(T(([0-9]*)H)?(([0-9]*)M)?(([0-9.]*)S)?)?$".toRegex()

internal fun String.parseIsoDuration(): Duration? {
    val regex = durationPattern
    val match = regex.matchEntire(this) ?: return null

    val groups = match.groups
    val negative = groups[1]?.value != null

    fun getValue(index: Int, multiplierSeconds: Double): Double {
        return groups[index]?.value?.toDouble()?.times(multiplierSeconds) ?: 0.0
    }

    // Group indexes skip the wrapper groups: 3, 5 and 7 hold date digits, and 10, 12 and 14 hold
    // digits inside the T part.
    val years = getValue(3, 31556908.0)
    val months = getValue(5, 2629739.0)
    val days = getValue(7, 86400.0)
    val hours = getValue(10, 3600.0)
    val minutes = getValue(12, 60.0)
    val seconds = getValue(14, 1.0)

    // For example, PT1M30.5S gives 60 + 30.5 = 90.5 s, which is 90500 ms; toLong truncates
    // sub-millisecond fractions.
    val totalMillis = ((years + months + days + hours + minutes + seconds) * 1000).toLong()
    val durationMillis = if (negative) -totalMillis else totalMillis

    return durationMillis.toDuration(DurationUnit.MILLISECONDS)
}

/**
 * Only exact matches map, so 90 minutes gives Unknown.
 */
internal fun Duration.toBreakLengthBucket(): WindowDuration = when (this) {
    2.minutes -> WindowDuration.TwoMinutes
    2.hours -> WindowDuration.TwoHours
    4.hours -> WindowDuration.FourHours
    else -> WindowDuration.Unknown
}
