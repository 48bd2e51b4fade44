package app.logging

import android.util.Log

/**
 * What Log2 forwards to. An implementation writes already-formatted entries in [dispatch]; the
 * level methods format the message with its arguments (String.format style) and pass the
 * android.util.Log priority.
 */
interface Logger {

    fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?)

    fun log(priority: Int, tag: String, message: String, e: Throwable?) = dispatch(priority, tag, message, e)

    fun verbose(tag: String, msg: String, vararg args: Any) = dispatch(Log.VERBOSE, tag, formatMessage(msg, args), null)

    fun trace(tag: String, msg: String, vararg args: Any) = dispatch(Log.VERBOSE, tag, formatMessage(msg, args), null)

    fun debug(tag: String, msg: String, vararg args: Any) = dispatch(Log.DEBUG, tag, formatMessage(msg, args), null)

    fun info(tag: String, msg: String, vararg args: Any) = dispatch(Log.INFO, tag, formatMessage(msg, args), null)

    fun warn(tag: String, msg: String, vararg args: Any) = dispatch(Log.WARN, tag, formatMessage(msg, args), null)

    fun error(tag: String, t: Throwable, msg: String, vararg args: Any) = dispatch(Log.ERROR, tag, formatMessage(msg, args), t)
}

/**
 * A logger that can drop what it has kept (Log2.clear).
 */
interface ClearableLogger {
    fun clear()
}

/**
 * The logger Log2 starts with: writes to android.util.Log.
 */
class DefaultLogger : Logger {
    override fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (throwable != null) {
            Log.println(priority, tag, msg + '\n' + Log.getStackTraceString(throwable))
        } else {
            Log.println(priority, tag, msg)
        }
    }
}

/**
 * The message with its arguments put in; a message whose placeholders don't match its arguments
 * is kept as it is, followed by the arguments.
 */
internal fun formatMessage(msg: String, args: Array<out Any?>): String {
    if (args.isEmpty()) return msg
    return try {
        String.format(msg, *args)
    } catch (e: java.util.IllegalFormatException) {
        msg + " " + args.joinToString()
    }
}
