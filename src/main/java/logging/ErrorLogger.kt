package logging

import app.logging.Log2

/**
 * Breadcrumb log for error reports: each line goes to the log under the ErrorLogger tag.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(message: String) {
        Log2.info(TAG, "%s", message)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, message: String = throwable.toString()) {
        Log2.e(TAG, throwable, "%s", message)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Log2.d(TAG, message, *args)
    }

    /**
     * Logs the error with its message and hands it to the crash reporter.
     */
    @JvmStatic
    fun report(throwable: Throwable, message: String, vararg args: Any?) {
        Log2.e(TAG, throwable, message, *args)
        Log2.report(throwable)
    }

    /**
     * The same breadcrumbs under another tag, e.g. `ErrorLogger.tag("HVM").debug("x: %s", x)`.
     */
    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String, vararg args: Any?) {
            Log2.d(tag, message, *args)
        }

        fun warn(message: String, vararg args: Any?) {
            Log2.w(tag, message, *args)
        }
    }
}
