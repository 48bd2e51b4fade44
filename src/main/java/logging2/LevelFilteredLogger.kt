package logging2

import android.annotation.SuppressLint
import android.util.Log
import com.sky.core.player.sdk.data.LogLevel
import logging.LogPriority

/**
 * Filters log messages based on [minLevel] - messages with a lower priority than [minLevel] will be ignored.
 */
class LevelFilteredLogger(private val minLevel: LogLevel) : Logger {
    @SuppressLint("AndroidLogUsage")
    override fun log(priority: LogPriority, tag: String, message: String) {
        // Messages whose priority is below minLevel are dropped. The same numeric priority is then
        // passed to Log.println, so it must be a valid android.util.Log level.
        priority.takeIf { it.priority >= minLevel.priority }?.let {
            Log.println(it.priority, truncateTag(tag), message)
        }
    }
}
