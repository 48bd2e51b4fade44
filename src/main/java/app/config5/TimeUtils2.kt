package app.config5

import app.logging.Log2
import java.util.Date

class TimeUtils2 {
    companion object {
        fun computeProgress(startTime: Date?, endTime: Date?): Float {
            // Missing dates are reported and give 0 progress instead of throwing.
            if (startTime == null) {
                (IllegalArgumentException("[TimeUtils.computeProgressFromDateDiff] startTime must not be null")).also {
                    Log2.error(TAG, it, "[computeProgressFromDateDiff] startTime must not be null")
                    Log2.report(it)
                }
                return 0f
            }
            if (endTime == null) {
                (IllegalArgumentException("[TimeUtils.computeProgressFromDateDiff] endTime must not be null")).also {
                    Log2.error(TAG, it, "[computeProgressFromDateDiff] endTime must not be null")
                    Log2.report(it)
                }
                return 0f
            }
            val now: Date = Date()
            // Integer division drops partial seconds and minutes, so progress moves in
            // whole-minute steps.
            val secondsUntilEnd: Long = (endTime.time - now.time) / 1000
            val minutesUntilEnd: Long = secondsUntilEnd / 60
            val totalMinutes = (endTime.time - startTime.time) / 1000 / 60
            val minutesLeft = minutesUntilEnd
            // Fraction of elapsed time, e.g. a 60-minute span with 15 minutes left gives 45/60 =
            // 0.75; it is not clamped, and a span under one minute gives 0 while more than a
            // minute remains and 1 otherwise.
            if (totalMinutes == 0L) {
                return if (minutesLeft > 0) 0f else 1f
            }
            return (totalMinutes - minutesLeft).toFloat() / totalMinutes
        }

        private const val TAG: String = "TimeUtils"
    }
}
