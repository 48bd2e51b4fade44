package app.logging

import android.util.Log

/**
 * What Log2 forwards to. Each level call formats the message with its args (String.format, only
 * when args are given) and hands it to [dispatch] with the android.util.Log priority.
 */
interface Logger {
    fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?)

    fun log(priority: Int, tag: String, message: String, e: Throwable?) {
        dispatch(priority, tag, message, e)
    }

    fun verbose(tag: String, msg: String, vararg args: Any?) {
        dispatch(Log.VERBOSE, tag, format(msg, args), null)
    }

    // trace is the finest level; android.util.Log has none below VERBOSE
    fun trace(tag: String, msg: String, vararg args: Any?) {
        dispatch(Log.VERBOSE, tag, format(msg, args), null)
    }

    fun debug(tag: String, msg: String, vararg args: Any?) {
        dispatch(Log.DEBUG, tag, format(msg, args), null)
    }

    fun info(tag: String, msg: String, vararg args: Any?) {
        dispatch(Log.INFO, tag, format(msg, args), null)
    }

    fun warn(tag: String, msg: String, vararg args: Any?) {
        dispatch(Log.WARN, tag, format(msg, args), null)
    }

    fun error(tag: String, t: Throwable?, msg: String, vararg args: Any?) {
        dispatch(Log.ERROR, tag, format(msg, args), t)
    }

    // The same calls under the names the Android log tree overrides them by.
    fun logWithPriority(priority: Int, tag: String, msg: String, e: Throwable?) {
        log(priority, tag, msg, e)
    }

    fun formatMessage(msg: String, vararg args: Any?): String = format(msg, args)

    fun warning(tag: String, msg: String, vararg args: Any?) {
        warn(tag, msg, *args)
    }

    fun getStackTraceText(e: Throwable): String = Log.getStackTraceString(e)

    companion object {
        fun format(msg: String, args: Array<out Any?>): String =
            if (args.isEmpty()) msg else try {
                String.format(msg, *args)
            } catch (e: java.util.IllegalFormatException) {
                msg + " " + args.joinToString()
            }
    }
}

/**
 * A logger that can drop what it has kept so far.
 */
interface ClearableLogger : Logger {
    fun clear()
}

/**
 * The logger Log2 starts with: writes to android.util.Log.
 */
class DefaultLogger : Logger {
    override fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.println(priority, tag, msg + "\n" + Log.getStackTraceString(throwable))
        } else {
            Log.println(priority, tag, msg)
        }
    }
}
