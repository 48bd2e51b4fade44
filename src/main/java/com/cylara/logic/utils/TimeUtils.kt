package com.cylara.logic.utils

import app.logging.Log2
import java.util.Date

class TimeUtils {
    companion object {
        private const val TAG = "TimeUtils"

        /**
         * Compare the passed startTime and endTime with the current time and return the elapsed
         * fraction of the interval, counted in whole minutes.
         */
        fun computeProgressFromDateDiff(startTime: Date?, endTime: Date?): Float {
            // Missing dates are logged and reported, then treated as zero progress instead of
            // throwing.
            if (null == startTime) {
                val ex = IllegalArgumentException("[TimeUtils.computeProgressFromDateDiff] startTime must not be null")
                Log2.error(TAG, ex, "[computeProgressFromDateDiff] startTime must not be null")
                Log2.report(ex)
                return 0.0f
            }
            if (null == endTime) {
                val ex = IllegalArgumentException("[TimeUtils.computeProgressFromDateDiff] endTime must not be null")
                Log2.error(TAG, ex, "[computeProgressFromDateDiff] endTime must not be null")
                Log2.report(ex)
                return 0.0f
            }

            val now = Date()
            // Negative once endTime has passed, which pushes the result above 1.
            val diffInMt = endTime.time - now.time
            val diffInSecs = diffInMt / 1000
            // Both spans are truncated to whole minutes, e.g. 10:00-11:00 with now 10:15:40 gives
            // 60 and 44, so (60-44)/60 ≈ 0.27.
            val diffInMins = diffInSecs / 60

            // Under a minute apart gives 0, so progress is 0 before endTime and 1 from then on.
            val startAtDelta: Long = (endTime.time - startTime.time) / 1000 / 60
            if (startAtDelta == 0L) {
                return if (now.time < endTime.time) 0.0f else 1.0f
            }

            return ((startAtDelta - diffInMins).toFloat() / startAtDelta)
        }
    }
}
