/*
 * Names the window lengths a stream can have and maps each one to a kotlin Duration where a fixed
 * length exists.
 */
package app.solvaria

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

enum class WindowDuration {
    TwoMinutes,
    TwoHours,
    FourHours,
    FullEvent,
    Unknown;

    /**
     * FullEvent and Unknown have no fixed length and give null; FourHours gives 4 hours, which is
     * 240 minutes.
     */
    val duration: Duration?
        get() = when (this) {
            TwoMinutes -> 2.toDuration(DurationUnit.MINUTES)
            TwoHours -> 2.toDuration(DurationUnit.HOURS)
            FourHours -> 4.toDuration(DurationUnit.HOURS)
            FullEvent, Unknown -> null
        }
}
