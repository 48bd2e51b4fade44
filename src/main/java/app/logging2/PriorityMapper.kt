/*
 * Turns the Logger's numeric priorities into android.util.Log levels and reports whether the
 * device runs Android N or newer. AndroidLogTree uses both to shape each entry.
 */
package app.logging2

import android.os.Build
import android.util.Log

object PriorityMapper {
    // Unknown priorities are logged as errors
    private fun mapLoggerPriority(loggerPriority: Int): Int {
        // Inputs 2 to 5 and 7 equal Android's own constants, so those pass through unchanged. Any
        // other value, such as 0, 6 or 99, becomes ERROR.
        return when (loggerPriority) {
            2 -> Log.VERBOSE
            3 -> Log.DEBUG
            4 -> Log.INFO
            5 -> Log.WARN
            7 -> Log.ASSERT
            else -> Log.ERROR
        }
    }

    fun isNougatOrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun toAndroidPriority(loggerPriority: Int): Int {
        return mapLoggerPriority(loggerPriority)
    }
}
