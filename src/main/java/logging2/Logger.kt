package logging2

import android.os.Build
import logging.LogPriority

// used as a wrapper for logic used by all loggers
interface Logger {

    fun log(priority: LogPriority, tag: String, message: String)

    /**
     * Before Android O, tags longer than 23 characters are cut to their first 23, e.g. a
     * 30-character tag keeps indexes 0 to 22.
     */
    fun truncateTag(tag: String): String =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length > 23) {
            tag.substring(range = 0..22)
        } else {
            tag
        }
}
